/*
 * Click handler built for each tbl_times_my_timesheet row; it keeps the row's TimesheetListener
 * and sheet, and onClick only requires the listener to be non-null.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

public class TimesheetClickListener implements View.OnClickListener {

    public final TimesheetAdapter.TimesheetListener listener;
    public final tbl_times_my_timesheet timesheet;

    /**
     * The adapter argument is not stored; only the listener and sheet are kept.
     */
    public TimesheetClickListener(TimesheetAdapter timesheet, TimesheetAdapter.TimesheetListener listener, tbl_times_my_timesheet sheet) {
        this.listener = listener;
        this.timesheet = sheet;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            throw null;
        }
    }
}
