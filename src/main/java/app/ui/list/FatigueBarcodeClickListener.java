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
        Intent intent1 = new Intent(adapter.context, FatigueCheckBarcodeV2.class);
        intent1.putExtra("pid", adapter.visibleItems.get(position).getPid());
        intent1.putExtra("status", adapter.visibleItems.get(position).getStatusfatigue());
        intent1.putExtra("isfatigue", adapter.visibleItems.get(position).getIsfatigue());
        intent1.putExtra("hujan", adapter.visibleItems.get(position).isHujan());
        intent1.putExtra("unit", adapter.visibleItems.get(position).getUnit());
        intent1.putExtra("nrpoperator", adapter.visibleItems.get(position).getNrpoperator());
        intent1.putExtra("isfatigue", adapter.visibleItems.get(position).getIsfatigue());
        intent1.putExtra("", adapter.visibleItems.get(position).getOprnrp());
        intent1.putExtra("oprnama", adapter.visibleItems.get(position).getOprnama());
        intent1.putExtra("updateremark", adapter.visibleItems.get(position).getUpdateremark());
        intent1.putExtra("addstatus", adapter.visibleItems.get(position).isAddstatus());
        intent1.putExtra("konsentrasi", adapter.visibleItems.get(position).isKonsentrasi());
        intent1.putExtra("response", adapter.visibleItems.get(position).isResponse());
        intent1.putExtra("siapbekerja", adapter.visibleItems.get(position).isSiapbekerja());
        intent1.putExtra("visualtubuh", adapter.visibleItems.get(position).isVisualtubuh());
        intent1.putExtra("napping", adapter.visibleItems.get(position).isNapping());
        adapter.context.startActivity(intent1);
    }
}
