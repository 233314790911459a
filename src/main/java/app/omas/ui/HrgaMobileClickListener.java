/*
 * Forwards a tap to the OnItemClickListener given at construction and passes the record it was
 * built with; the adapter argument is not stored.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsHrgaMobileOmas;

public class HrgaMobileClickListener implements View.OnClickListener {
    public final LeaveListAdapter.OnItemClickListener callback;
    public final ClsHrgaMobileOmas item;

    public HrgaMobileClickListener(LeaveListAdapter adapter, LeaveListAdapter.OnItemClickListener callback, ClsHrgaMobileOmas item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(item);
    }
}
