/*
 * Sort-dialog handler that filters the current log list by the "take up by plant" status, records
 * choice 7 in sortOption and closes the dialog.
 */
package app.closeloop.pump;

import android.view.View;

import com.calnovik.ids.activity.CloseLoopLog;

public class TakeUpPlantClickListener implements View.OnClickListener {
    public final CloseLoopLog activity;

    public TakeUpPlantClickListener(CloseLoopLog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 filters the pump log, and every other mode value filters the sump log.
        if (activity.mode == 0) {
            activity.filterPumpLog("take up by plant");
        } else {
            activity.filterSumpLog("take up by plant");
        }

        activity.sortOption = 7;

        activity.sortDialog.dismiss();
    }
}
