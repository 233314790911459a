/*
 * Keeps a breakdown row and a BreakdownAdapter.BreakdownListener for one row click.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.onepama.table.general.tbl_times_t_breakdown;

public class BreakdownClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, one per listener instance.
     */
    public final tbl_times_t_breakdown breakdown;
    public final BreakdownAdapter.BreakdownListener listener;

    public BreakdownClickListener(BreakdownAdapter adapter, BreakdownAdapter.BreakdownListener listener, tbl_times_t_breakdown breakdown) {
        this.listener = listener;
        this.breakdown = breakdown;
    }

    @Override
    public void onClick(final View v) {
        // a missing listener is an error
        if (listener == null) {
            throw new NullPointerException();
        }
    }
}
