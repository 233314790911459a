/*
 * Opens BacklogAction for one part row shown by a BacklogDetailAdapter. It reads the record at its
 * position in that adapter's displayedItems when clicked and passes the record's fields as Intent
 * extras.
 */
package app.backlog.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.omp.activity.BacklogAction;

public class BacklogDetailItemClick implements View.OnClickListener {

    public final BacklogDetailAdapter adapter;
    /**
     * Position in the detail adapter's list as of bind time.
     */
    public final int position;

    public BacklogDetailItemClick(BacklogDetailAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent iBacklogaction = new Intent(adapter.context, BacklogAction.class);
        // Unlike BacklogItemClick, this launch also sends part number, part description and
        // quantity, and leaves out the no_backlog key.
        iBacklogaction.putExtra("pid", adapter.displayedItems.get(position).getPid_backlog_part());
        iBacklogaction.putExtra("maintenanceid", adapter.displayedItems.get(position).getMaintenance_id());
        // The equipment number is sent as the "header" value.
        iBacklogaction.putExtra("header", adapter.displayedItems.get(position).getEquip_no());
        iBacklogaction.putExtra("backlog", adapter.displayedItems.get(position).getNo_backlog());
        iBacklogaction.putExtra("backlog_desc", adapter.displayedItems.get(position).getBacklog_desc());
        iBacklogaction.putExtra("actiontaken", adapter.displayedItems.get(position).getAction_taken());
        iBacklogaction.putExtra("photo1", adapter.displayedItems.get(position).getLink_photo1());
        iBacklogaction.putExtra("photo2", adapter.displayedItems.get(position).getLink_photo2());
        iBacklogaction.putExtra("remarksgl", adapter.displayedItems.get(position).getRemark_gl());
        // The "modifiedby" value comes from the remark-GL modified-by getter.
        iBacklogaction.putExtra("modifiedby", adapter.displayedItems.get(position).getRemark_gl_date_modified_by());
        iBacklogaction.putExtra("cancel", adapter.displayedItems.get(position).getCancelation_remark());
        iBacklogaction.putExtra("part_no", adapter.displayedItems.get(position).getPart_no());
        iBacklogaction.putExtra("part_desc", adapter.displayedItems.get(position).getPart_desc());
        iBacklogaction.putExtra("quantity", adapter.displayedItems.get(position).getQuantity());
        // The access flag is put as a boolean extra.
        iBacklogaction.putExtra("access", adapter.displayedItems.get(position).isIs_access());
        // Started from the detail adapter's own context.
        adapter.context.startActivity(iBacklogaction);
    }
}
