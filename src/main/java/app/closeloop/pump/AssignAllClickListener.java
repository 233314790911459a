/*
 * Sort-dialog handler that filters the current log list by the "assign to all" status, records
 * choice 5 in sortOption and closes the dialog.
 */
package app.closeloop.pump;

import android.view.View;

import com.calnovik.ids.activity.CloseLoopLog;

public class AssignAllClickListener implements View.OnClickListener {
    public final CloseLoopLog activity;

    public AssignAllClickListener(CloseLoopLog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 sends the filter to the pump log, and any other mode value sends it to the sump
        // log.
        if (activity.mode == 0) {
            activity.filterPumpLog("assign to all");
        } else {
            activity.filterSumpLog("assign to all");
        }

        activity.sortOption = 5;

        activity.sortDialog.dismiss();
    }
}
