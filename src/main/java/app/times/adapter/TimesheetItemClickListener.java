/*
 * Forwards a whole-row tap in LocalTimesheetAdapter to LocalTimesheetListener.onItemClick with the
 * tbl_times_my_timesheet captured at bind time. The callback therefore gets that object even if
 * the shown list later changes.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

public class TimesheetItemClickListener implements View.OnClickListener {

    public final tbl_times_my_timesheet item;
    public final LocalTimesheetAdapter.LocalTimesheetListener listener;


    public TimesheetItemClickListener(LocalTimesheetAdapter adapter, LocalTimesheetAdapter.LocalTimesheetListener listener, tbl_times_my_timesheet item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(item);
    }

}
