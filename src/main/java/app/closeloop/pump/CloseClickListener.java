/*
 * Sort-dialog handler that filters the current log list by the "close" status, records choice 2 in
 * sortOption and closes the dialog.
 */
package app.closeloop.pump;

import android.view.View;

import com.calnovik.ids.activity.CloseLoopLog;

public class CloseClickListener implements View.OnClickListener {
    public final CloseLoopLog activity;

    public CloseClickListener(CloseLoopLog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 filters the pump log, and every other mode value filters the sump log.
        if (activity.mode == 0) {
            activity.filterPumpLog("close");
        } else {
            activity.filterSumpLog("close");
        }

        activity.sortOption = 2;

        activity.sortDialog.dismiss();
    }
}
