/*
 * On a tap, opens FatigueCheckBarcodeSubcontV2 for one record of a FatigueAdapter and passes that
 * record's id, status, operator data and check flags as intent extras. The record is read from
 * adapter.items at the stored position when the click happens.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.FatigueCheckBarcodeSubcontV2;

public class SubcontBarcodeCheckClickListener implements View.OnClickListener {
    public final FatigueAdapter adapter;
    public final int position;

    public SubcontBarcodeCheckClickListener(FatigueAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, FatigueCheckBarcodeSubcontV2.class);
        // The extra keys are the contract with the opened activity; renaming one here means that
        // activity no longer finds the value.
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("status", adapter.items.get(position).getStatusfatigue());
        intent.putExtra("isfatigue", adapter.items.get(position).getIsfatigue());
        intent.putExtra("hujan", adapter.items.get(position).isHujan());
        intent.putExtra("unit", adapter.items.get(position).getUnit());
        intent.putExtra("nrpoperator", adapter.items.get(position).getNrpoperator());
        intent.putExtra("isfatigue", adapter.items.get(position).getIsfatigue());
        intent.putExtra("oprnrp", adapter.items.get(position).getOprnrp());
        intent.putExtra("oprnama", adapter.items.get(position).getOprnama());
        intent.putExtra("updateremark", adapter.items.get(position).getUpdateremark());
        intent.putExtra("addstatus", adapter.items.get(position).isAddstatus());
        intent.putExtra("konsentrasi", adapter.items.get(position).isKonsentrasi());
        intent.putExtra("response", adapter.items.get(position).isResponse());
        intent.putExtra("siapbekerja", adapter.items.get(position).isSiapbekerja());
        intent.putExtra("visualtubuh", adapter.items.get(position).isVisualtubuh());
        // These boolean flags carry the record's current check answers into the next screen.
        intent.putExtra("napping", adapter.items.get(position).isNapping());

        // Extras are copied into the intent at click time, so later edits to the record do not
        // reach the opened screen.
        adapter.context.startActivity(intent);


    }
}
