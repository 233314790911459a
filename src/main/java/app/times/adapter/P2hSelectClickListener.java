/*
 * Forwards a tap on a P2H row to P2hListAdapter.P2hListener.onSelectP2H. Because the item object
 * is held rather than a position, the callback gets the row that was bound even if the list is
 * later filtered.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.model.ClsTimesP2H;

/**
 * A P2H list row tapped: handed to the list's listener.
 */
public class P2hSelectClickListener implements View.OnClickListener {

    public final ClsTimesP2H item;
    public final P2hListAdapter.P2hListener listener;


    public P2hSelectClickListener(P2hListAdapter adapter, P2hListAdapter.P2hListener listener, ClsTimesP2H item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        listener.onSelectP2H(item);
    }

}
