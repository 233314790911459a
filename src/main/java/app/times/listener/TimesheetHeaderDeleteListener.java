package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNew;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;

/**
 * The "Yes" of a header's delete question in List My Timesheet (DeleteMyTimesheetClickListener):
 * deletes the header by its produksi code through the list screen.
 */
public class TimesheetHeaderDeleteListener implements View.OnClickListener {
    public final TimesListMyTimesheetNew activity;
    public final ClsTimesTProduksiDetail detail;

    public TimesheetHeaderDeleteListener(TimesListMyTimesheetNew activity, ClsTimesTProduksiDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {

        TimesListMyTimesheetNew.deleteTimesheetHeader(activity, detail);

    }
}
