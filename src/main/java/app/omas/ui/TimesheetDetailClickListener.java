/*
 * Click handler for one offline timesheet detail row: each click passes the activity and the
 * detail captured at construction to the static
 * TimesListMyTimesheetNewDayOffline.clearProductionData.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.TimesListMyTimesheetNewDayOffline;
import com.calnovik.omas.model.ClsTimesTProduksiDetailOffline;

public class TimesheetDetailClickListener implements View.OnClickListener {

    public final ClsTimesTProduksiDetailOffline detail;
    public final TimesListMyTimesheetNewDayOffline activity;

    public TimesheetDetailClickListener(TimesListMyTimesheetNewDayOffline activity, ClsTimesTProduksiDetailOffline detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        TimesListMyTimesheetNewDayOffline.clearProductionData(activity, detail);
    }
}
