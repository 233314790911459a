/*
 * Opens the screen for a tapped repair task in a RepairTaskAdapter, choosing it from the adapter's
 * mode and the task's departure flag. In mode 0, a task whose already_departed is 0 goes to
 * BreakdownMapsActivity with its location data and the whole task list. Any other departure value
 * goes to BreakdownMaintenanceActivity. Mode 1 always goes to BreakdownMaintenanceActivity, and
 * other modes do nothing.
 */
package app.zaldara.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.BreakdownMaintenanceActivity;
import com.calnovik.general.jiep.zaldara.activity.BreakdownMapsActivity;

import java.io.Serializable;

public class BreakdownTaskClickListener implements View.OnClickListener {

    public final RepairTaskAdapter adapter;
    /**
     * The index is fixed when the listener is created and is looked up in adapter.repairTasks only
     * when the tap happens.
     */
    public final int position;

    public BreakdownTaskClickListener(RepairTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mode == 0) {
            Intent intent;
            if (adapter.repairTasks.get(position).getAlready_departed() == 0) {
                intent = new Intent(adapter.context, BreakdownMapsActivity.class);
                intent.putExtra("pid_job_task", adapter.repairTasks.get(position).getPid_job_task());
                intent.putExtra("assets_number", adapter.repairTasks.get(position).getAssets_number());
                intent.putExtra("start_enable", adapter.repairTasks.get(position).getStart_enable());
                intent.putExtra("latitude", adapter.repairTasks.get(position).getLatitude());
                intent.putExtra("longitude", adapter.repairTasks.get(position).getLongitude());
                intent.putExtra("location", adapter.repairTasks.get(position).getLocation());
                // The whole list is sent, not just the tapped task. The cast requires the runtime
                // list to implement Serializable; otherwise ClassCastException is thrown before
                // the activity starts.
                intent.putExtra("DATA", (Serializable) adapter.repairTasks);
            } else {
                intent = new Intent(adapter.context, BreakdownMaintenanceActivity.class);
                intent.putExtra("pid_job_task", adapter.repairTasks.get(position).getPid_job_task());
                intent.putExtra("assets_number", adapter.repairTasks.get(position).getAssets_number());
                intent.putExtra("start_enable", adapter.repairTasks.get(position).getStart_enable());
            }
            adapter.context.startActivity(intent);
        } else if (adapter.mode == 1) {
            Intent intent;
            intent = new Intent(adapter.context, BreakdownMaintenanceActivity.class);
            intent.putExtra("pid_job_task", adapter.repairTasks.get(position).getPid_job_task());
            intent.putExtra("assets_number", adapter.repairTasks.get(position).getAssets_number());
            intent.putExtra("start_enable", adapter.repairTasks.get(position).getStart_enable());
            adapter.context.startActivity(intent);
        }
    }
}
