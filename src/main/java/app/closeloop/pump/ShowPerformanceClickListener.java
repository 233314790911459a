/*
 * Sort-dialog option that removes filtering: it rebinds logList to a new PumpLogAdapter over the
 * whole pumpLogs list, closes the dialog and records option 1.
 */
package app.closeloop.pump;

import android.view.View;

import com.calnovik.ids.activity.CloseLoopLog;

import app.closeloop.adapter.PumpLogAdapter;

public class ShowPerformanceClickListener implements View.OnClickListener {
    public final CloseLoopLog activity;

    public ShowPerformanceClickListener(CloseLoopLog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reads pumpLogs whatever the activity's mode is, so it shows pump entries even when the
        // sump log is active.
        activity.pumpLogAdapter = new PumpLogAdapter(activity, activity.pumpLogs);
        activity.logList.setAdapter(activity.pumpLogAdapter);
        activity.pumpLogAdapter.notifyDataSetChanged();

        activity.sortDialog.dismiss();

        activity.sortOption = 1;
    }
}
