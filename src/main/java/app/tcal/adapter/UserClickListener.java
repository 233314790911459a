/*
 * Handles a row click by passing the user captured at bind time to the listener's onUserSelected.
 * The TeknisiAdapter argument is accepted but not stored.
 */
package app.tcal.adapter;

import android.view.View;

import com.calnovik.general.mtbu.tcal.model.ClsTcallUser;

public class UserClickListener implements View.OnClickListener {
    public final TeknisiAdapter.OnUserClickListener listener;
    public final ClsTcallUser user;

    public UserClickListener(TeknisiAdapter teknisiAdapter, TeknisiAdapter.OnUserClickListener listener, ClsTcallUser user) {
        this.listener = listener;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        this.listener.onUserSelected(this.user);
    }
}
