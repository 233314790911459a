/*
 * Click handler that passes the item given at construction to an OnRosterItemClickListener's
 * onItemClick, but only when a listener was supplied.
 */
package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;

public class MekanikClickListener  implements View.OnClickListener{

    /**
     * May be null; onClick checks it before calling.
     */
    private final RosterDateAdapter.OnRosterItemClickListener listener;
    private final ClsListMekanikQuarotix item;

    public MekanikClickListener(RosterDateAdapter adapter, RosterDateAdapter.OnRosterItemClickListener listener,  ClsListMekanikQuarotix item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // RosterDateAdapter passes a null listener, and then a click does nothing.
        if (listener != null) listener.onItemClick(item);
    }
}
