/*
 * Opens the FatigueCheckBarcodeV2 screen for one fatigue-check row. It copies that row's fields
 * out of the adapter's visibleItems into intent extras keyed by name and starts the activity from
 * the adapter's context. The position is fixed when the listener is built, so it must still index
 * the same item in visibleItems when the tap happens.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.FatigueCheckBarcodeV2;

public class FatigueBarcodeClickListener implements View.OnClickListener {
    public final FatigueCheckAdapter adapter;
    public final int position;

    public FatigueBarcodeClickListener(FatigueCheckAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FatigueCheckBarcodeV2.class);
        // Each extra reads visibleItems at the stored position again, so the list must still have
        // more than position items at tap time, or get throws.
        intent.putExtra("pid", adapter.visibleItems.get(position).getPid());
        intent.putExtra("status", adapter.visibleItems.get(position).getStatusfatigue());
        intent.putExtra("isfatigue", adapter.visibleItems.get(position).getIsfatigue());
        intent.putExtra("hujan", adapter.visibleItems.get(position).isHujan());
        intent.putExtra("unit", adapter.visibleItems.get(position).getUnit());
        intent.putExtra("nrpoperator", adapter.visibleItems.get(position).getNrpoperator());
        intent.putExtra("isfatigue", adapter.visibleItems.get(position).getIsfatigue());
        intent.putExtra("", adapter.visibleItems.get(position).getOprnrp());
        intent.putExtra("oprnama", adapter.visibleItems.get(position).getOprnama());
        intent.putExtra("updateremark", adapter.visibleItems.get(position).getUpdateremark());
        intent.putExtra("addstatus", adapter.visibleItems.get(position).isAddstatus());
        intent.putExtra("konsentrasi", adapter.visibleItems.get(position).isKonsentrasi());
        intent.putExtra("response", adapter.visibleItems.get(position).isResponse());
        intent.putExtra("siapbekerja", adapter.visibleItems.get(position).isSiapbekerja());
        intent.putExtra("visualtubuh", adapter.visibleItems.get(position).isVisualtubuh());
        intent.putExtra("napping", adapter.visibleItems.get(position).isNapping());
        // The adapter's context is used both to build the intent and to launch the activity.
        adapter.context.startActivity(intent);
    }
}
