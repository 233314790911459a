/*
 * Opens the task screen for a tapped technician breakdown, choosing it from the adapter's listType
 * and the item's already_departed flag. With listType 0, a task not yet departed (flag 0) goes to
 * BreakdownMapsActivity with its coordinates, location text and the whole breakdown list. Any
 * other flag goes to BreakdownMaintenanceActivity. listType 1 always goes to
 * BreakdownMaintenanceActivity, and other types do nothing.
 */
package app.zaldara.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.BreakdownMaintenanceActivity;
import com.calnovik.general.jiep.zaldara.activity.BreakdownMapsActivity;

import java.io.Serializable;

public class TechnicianTaskClickListener implements View.OnClickListener {

    public final TechnicianBreakdownAdapter adapter;
    /**
     * The index is set at bind time; the item is fetched from adapter.technicianBreakdowns only
     * when the tap happens.
     */
    public final int position;

    public TechnicianTaskClickListener(TechnicianBreakdownAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listType == 0) {
            Intent intent;
            // Example: already_departed 0 opens the map screen first, while 1 or any other value
            // goes straight to maintenance.
            if (adapter.technicianBreakdowns.get(position).getAlready_departed() == 0) {
                intent = new Intent(adapter.context, BreakdownMapsActivity.class);
                intent.putExtra("pid_job_task", adapter.technicianBreakdowns.get(position).getPid_job_task());
                intent.putExtra("assets_number", adapter.technicianBreakdowns.get(position).getAssets_number());
                intent.putExtra("start_enable", adapter.technicianBreakdowns.get(position).getStart_enable());
                intent.putExtra("latitude", adapter.technicianBreakdowns.get(position).getLatitude());
                intent.putExtra("longitude", adapter.technicianBreakdowns.get(position).getLongitude());
                intent.putExtra("location", adapter.technicianBreakdowns.get(position).getLocation());
                // The full list is passed, not just the tapped item. The cast requires the list to
                // be Serializable at runtime, or a ClassCastException is thrown.
                intent.putExtra("DATA", (Serializable) adapter.technicianBreakdowns);
            } else {
                intent = new Intent(adapter.context, BreakdownMaintenanceActivity.class);
                intent.putExtra("pid_job_task", adapter.technicianBreakdowns.get(position).getPid_job_task());
                intent.putExtra("assets_number", adapter.technicianBreakdowns.get(position).getAssets_number());
                intent.putExtra("start_enable", adapter.technicianBreakdowns.get(position).getStart_enable());
            }
            adapter.context.startActivity(intent);
        } else if (adapter.listType == 1) {
            Intent intent;
            intent = new Intent(adapter.context, BreakdownMaintenanceActivity.class);
            intent.putExtra("pid_job_task", adapter.technicianBreakdowns.get(position).getPid_job_task());
            intent.putExtra("assets_number", adapter.technicianBreakdowns.get(position).getAssets_number());
            intent.putExtra("start_enable", adapter.technicianBreakdowns.get(position).getStart_enable());
            adapter.context.startActivity(intent);
        }
    }
}
