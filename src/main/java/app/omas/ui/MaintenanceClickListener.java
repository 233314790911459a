/*
 * Click listener for a maintenance row. It keeps the row's action listener and timesheet entry,
 * but clicking does nothing, and the adapter argument is not stored.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

public class MaintenanceClickListener implements View.OnClickListener {
    public final MaintenanceAdapter.ItemActionListener holder;
    public final tbl_times_my_timesheet timesheet;

    public MaintenanceClickListener(MaintenanceAdapter adapter, MaintenanceAdapter.ItemActionListener holder, tbl_times_my_timesheet timesheet) {
        this.holder = holder;
        this.timesheet = timesheet;
    }

    @Override
    public void onClick(View view) {
        // clicking a maintenance item has no effect
    }
}
