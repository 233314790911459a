/*
 * Sort-dialog handler that filters the current log list by the "assign to psv" status, records
 * choice 3 in sortOption and closes the dialog.
 */
package app.closeloop.pump;

import android.view.View;

import com.calnovik.ids.activity.CloseLoopLog;

public class AssignPsvClickListener implements View.OnClickListener {
    public final CloseLoopLog activity;

    public AssignPsvClickListener(CloseLoopLog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 filters the pump log, and every other mode value filters the sump log.
        if (activity.mode == 0) {
            activity.filterPumpLog("assign to psv");
        } else {
            activity.filterSumpLog("assign to psv");
        }

        activity.sortOption = 3;

        activity.sortDialog.dismiss();
    }
}
