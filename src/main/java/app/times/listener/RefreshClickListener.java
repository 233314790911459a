/*
 * Reloads the remote list of TimesListMyTimesheetNew on click by calling its loadRemoteList; the
 * listener holds no state beyond that activity.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNew;

public class RefreshClickListener implements View.OnClickListener {
    public final TimesListMyTimesheetNew activity;

    public RefreshClickListener(TimesListMyTimesheetNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.loadRemoteList();

    }
}
