/*
 * Click handler that reloads the timesheet list of the given TimesListMyTimesheet screen by
 * calling its loadTimesheets.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheet;

public class MyTimesheetRefreshListener implements View.OnClickListener {
    public final TimesListMyTimesheet timesheet;

    public MyTimesheetRefreshListener(TimesListMyTimesheet timesheet){
        this.timesheet = timesheet;
    }

    @Override
    public void onClick(View view) {
        timesheet.loadTimesheets();
    }
}
