package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;

/**
 * Click on a row of the per-mechanic roster (MekanikRosterAdapter). The adapter's ItemClickListener
 * declares no method, so there is nothing to hand the row on to: a tap does nothing, as
 * EmptyClickListener does for the per-date roster.
 */
public class RosterRowClickListener implements View.OnClickListener {

    public RosterRowClickListener(MekanikRosterAdapter adapter, int position) {
    }

    public RosterRowClickListener(MekanikRosterAdapter adapter, MekanikRosterAdapter.ItemClickListener listener, ClsListMekanikQuarotix item) {
    }

    @Override
    public void onClick(View v) {
    }
}
