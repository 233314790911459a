package app.zaldara.adapter;

import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.BreakdownMaintenanceActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraRepairDetail;
import com.calnovik.onepama.table.general.tbl_zaldara_part_replace;

/**
 * Cancels a replaced part of the repair: the row is removed and its quantity goes back to the
 * stock, through the server (actions 0) once the repair has started, else on the phone.
 */
public class HostFragment implements View.OnClickListener {
    public final PartReplaceAdapter adapter;
    public final int position;

    public HostFragment(PartReplaceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BreakdownMaintenanceActivity activity = BreakdownMaintenanceActivity.instance;
        tbl_zaldara_part_replace part = adapter.parts.get(position);
        if (activity.hasMaintenanceStarted) {
            ClsZaldaraRepairDetail detail = new ClsZaldaraRepairDetail();
            detail.setPid_job_task(part.getPid_job_task());
            detail.setSparepart_id(part.getSparepart_id());
            detail.setDamage_detail_id(part.getDamage_detail_id());
            detail.setQty(part.getQty());
            detail.setActions(0);
            activity.postSparepartReplacement(detail);
        } else {
            activity.adjustSparepartQuantity(part.getSparepart_id(), part.getQty());
        }
        part.delete();
        activity.reloadPartReplaces();
    }
}
