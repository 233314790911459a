/*
 * Click handler that calls refreshList on the stored offline timesheet activity each time the view
 * is clicked.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.TimesListMyTimesheetNewDayOffline;

public class TimesheetRefreshClickListener implements View.OnClickListener {

    public final TimesListMyTimesheetNewDayOffline activity;

    public TimesheetRefreshClickListener(TimesListMyTimesheetNewDayOffline activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshList();
    }
}
