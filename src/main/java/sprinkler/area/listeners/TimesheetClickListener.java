/*
 * Per-row click handler that AreaListAdapter attaches in timesheet mode. It keeps the row's
 * timesheet record and the adapter's selection listener as final fields.
 */
package sprinkler.area.listeners;

import android.view.View;

import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

public class TimesheetClickListener implements View.OnClickListener {
    /**
     * Captured when the row is bound, so it stays tied to that record even if filtering later
     * changes row positions.
     */
    public final tbl_times_my_timesheet timesheet;
    public final AreaListAdapter.AreaSelectionListener listener;

    public TimesheetClickListener(AreaListAdapter areaListAdapter, AreaListAdapter.AreaSelectionListener listener, tbl_times_my_timesheet timesheet) {
        this.listener = listener;
        this.timesheet = timesheet;
    }

    @Override
    public void onClick(View view) {
        // the selection listener declares no callback, so a click does nothing
    }
}
