/*
 * Click handler that reloads the day's timesheet list by calling loadRemoteList on the
 * TimesListMyTimesheetNewDay activity it was built with.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNewDay;

public class DayClickListener implements View.OnClickListener {
    public final TimesListMyTimesheetNewDay day;

    public DayClickListener(TimesListMyTimesheetNewDay timesListMyTimesheetNewDay) {
        this.day = timesListMyTimesheetNewDay;
    }

    public void onClick(View view) {
        this.day.loadRemoteList();
    }
}
