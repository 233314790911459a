/*
 * Click handler that passes the ClsRetListAlat captured at bind time to RetListAdapter's
 * OnItemClickListener; with a null listener the call throws NullPointerException.
 */
package app.tcal.adapter;

import android.view.View;

import com.calnovik.general.mtbu.tcal.model.ClsRetListAlat;

public class RetItemClickListener implements View.OnClickListener {
    public final RetListAdapter.OnItemClickListener listener;
    public final ClsRetListAlat item;

    public RetItemClickListener(RetListAdapter adapter, RetListAdapter.OnItemClickListener listener, ClsRetListAlat item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(item);
    }
}
