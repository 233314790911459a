package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheet;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;

/**
 * The "Yes" of a header's delete question in the My Timesheet list (DeleteTimesheetListener): deletes
 * the header by its produksi code through the list screen.
 */
public class DeleteTimesheetConfirmation implements View.OnClickListener {
    public final TimesListMyTimesheet timesheet;
    public final ClsTimesTProduksiDetail item;

    public DeleteTimesheetConfirmation(TimesListMyTimesheet timesheet, ClsTimesTProduksiDetail item) {
        this.timesheet = timesheet;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        TimesListMyTimesheet.deleteProduksiHeader(timesheet, item);
    }
}
