/*
 * Forwards a click on a local P2H row to the adapter's P2hItemListener, passing the tbl_times_p2h
 * item captured when the row was bound.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.onepama.table.general.tbl_times_p2h;

public class P2hLocalItemClickListener implements View.OnClickListener {
    public final TimesP2hLocalAdapter.P2hItemListener mClickListener;
    public final tbl_times_p2h item;

    public P2hLocalItemClickListener(TimesP2hLocalAdapter adapter, TimesP2hLocalAdapter.P2hItemListener mClickListener, tbl_times_p2h item) {
        this.mClickListener = mClickListener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // mClickListener must be non-null, or the click throws.
        mClickListener.onItemSelected(item);
    }
}
