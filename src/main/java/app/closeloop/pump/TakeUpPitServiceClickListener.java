/*
 * Sort-dialog handler that filters the current log list by the "take up by pit service" status,
 * records choice 6 in sortOption and closes the dialog.
 */
package app.closeloop.pump;

import android.view.View;

import com.calnovik.ids.activity.CloseLoopLog;

public class TakeUpPitServiceClickListener implements View.OnClickListener {
    public final CloseLoopLog activity;

    public TakeUpPitServiceClickListener(CloseLoopLog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 filters the pump log, and every other mode value filters the sump log.
        if (activity.mode == 0) {
            activity.filterPumpLog("take up by pit service");
        } else {
            activity.filterSumpLog("take up by pit service");
        }

        activity.sortOption = 6;

        activity.sortDialog.dismiss();
    }
}
