/*
 * Sort-dialog handler that filters the current log list by the "assign to plant" status, records
 * choice 4 in sortOption and closes the dialog.
 */
package app.closeloop.pump;

import android.view.View;

import com.calnovik.ids.activity.CloseLoopLog;

public class AssignPlantClickListener implements View.OnClickListener {
    public final CloseLoopLog activity;

    public AssignPlantClickListener(CloseLoopLog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 filters the pump log, and every other mode value filters the sump log.
        if (activity.mode == 0) {
            activity.filterPumpLog("assign to plant");
        } else {
            activity.filterSumpLog("assign to plant");
        }

        activity.sortOption = 4;

        activity.sortDialog.dismiss();
    }
}
