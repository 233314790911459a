/*
 * Click handler that reloads the drilling activity's timesheet through loadMyTimesheet.
 * DrillingDeleteCallback uses it as the confirm button after a successful delete.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNewDayDrilling;

public class DrillingRefreshClickListener implements View.OnClickListener {
    public final TimesListMyTimesheetNewDayDrilling drilling;

    public DrillingRefreshClickListener(TimesListMyTimesheetNewDayDrilling dayFragment) {
        drilling = dayFragment;
    }

    @Override
    public void onClick(View view) {
        drilling.loadMyTimesheet();
    }
}
