package app.backlog.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.omp.activity.MaintenanceDetail;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance;

/**
 * Opens MaintenanceDetail for one maintenance row, with the extras that screen reads.
 */
public class MaintenanceButtonClickListener implements View.OnClickListener {

    public final MaintenanceAdapter adapter;
    public final int position;

    public MaintenanceButtonClickListener(MaintenanceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(detailIntent(adapter, adapter.items.get(position)));
    }

    public static Intent detailIntent(MaintenanceAdapter adapter, tbl_t_plant_predictive_maintenance item) {
        Intent intent = new Intent(adapter.context, MaintenanceDetail.class);
        intent.putExtra("header", item.getMaintenance_id());
        intent.putExtra("issubmit", item.getSubmit_code());
        intent.putExtra("akses", item.getAksesmodul());
        intent.putExtra("hourmeter", item.getActual_hm());
        intent.putExtra("mechanic", item.getAssigned_mechanics());
        intent.putExtra("actualstarttime", item.getActual_start_date());
        intent.putExtra("actualendtime", item.getActual_finish_date());
        intent.putExtra("modifiedby", item.getActual_start_date_modified_by());
        intent.putExtra("docstatus", item.getDocstatus());
        intent.putExtra("timelimit", item.getTimelimit());
        intent.putExtra("unitid", item.getEquip_no());
        intent.putExtra("fui_number", item.getFui_number());
        intent.putExtra("status_reason_start_time", item.getStatus_reason_start_time());
        intent.putExtra("egi", item.getEgi());
        intent.putExtra("rfu1", item.getUpdate_estimated_rfu_1());
        intent.putExtra("reason1", item.getRemarks_estimated_rfu_1());
        intent.putExtra("rfu2", item.getUpdate_estimated_rfu_2());
        intent.putExtra("reason2", item.getRemarks_estimated_rfu_2());
        intent.putExtra("rfu3", item.getUpdate_estimated_rfu_3());
        intent.putExtra("reason3", item.getRemarks_estimated_rfu_3());
        intent.putExtra("bays", item.getBays_alocation());
        return intent;
    }
}
