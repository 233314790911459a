/*
 * Click handler that keeps the selection listener and a timesheet row for a UnitAreaAdapter row.
 * The adapter argument is not stored, and a click does no more than check that a listener was
 * given.
 */
package app.peltenex.list;

import android.view.View;

import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

public class UnitAreaListClickListener implements View.OnClickListener {
    public final UnitAreaAdapter.SelectionListener listener;
    public final tbl_times_my_timesheet data;

    public UnitAreaListClickListener(UnitAreaAdapter adapter, UnitAreaAdapter.SelectionListener listener, tbl_times_my_timesheet data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // Fails fast when no listener was given
        if (listener == null) {
            throw new NullPointerException();
        }
    }
}
