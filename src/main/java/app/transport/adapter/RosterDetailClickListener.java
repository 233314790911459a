/*
 * Opens DetailUpdateRosterActivity for a tapped roster row. It passes the row's datum as JSON
 * under "data", the fragment's page under "status" and its transportType under "profil". The
 * fragment comes from the adapter's listener, which must be a RosterItemListener. On page 2 the
 * detail opens only when transportType is 2; on any other page it always opens.
 */
package app.transport.adapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.general.jiep.transport.activity.DetailUpdateRosterActivity;
import com.calnovik.general.jiep.transport.model.ClsUpdateRoster;

import app.transport.model.FullMonitoringFragment;
import app.transport.model.RosterItemListener;

public class RosterDetailClickListener implements View.OnClickListener {
    public final RosterAdapter adapter;
    public final RosterAdapter.RosterViewHolder holder;

    public RosterDetailClickListener(RosterAdapter adapter, RosterAdapter.RosterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        RosterAdapter.RosterAdapterListener listener = adapter.listener;
        // The position is read at click time, so it matches the current list. The value -1 means
        // the holder is no longer bound to a position, and the tap is ignored.
        int position = holder.getAdapterPosition();
        if (position == -1) {
            return;
        }
        ClsUpdateRoster.Datum datum = adapter.items.get(position);
        // The cast throws a ClassCastException if the adapter's listener is any other
        // RosterAdapterListener.
        RosterItemListener rosterItemListener = (RosterItemListener) listener;
        FullMonitoringFragment fragment19 = rosterItemListener.fragment;

        // For example, page 2 with transportType 1 does nothing, while page 1 with any
        // transportType opens the detail.
        if (fragment19.page ==2) {
            if (fragment19.transportType == 2) {
                // Gson turns the datum into a JSON string so it can travel as a plain string
                // extra.
                Gson gson = new Gson();
                Intent intent = new Intent(rosterItemListener.fragment.getContext(), DetailUpdateRosterActivity.class);
                intent.putExtra("data", gson.toJson(datum));
                intent.putExtra("status", rosterItemListener.fragment.page);
                intent.putExtra("profil", rosterItemListener.fragment.transportType);
                rosterItemListener.fragment.startActivity(intent);
            }
        }else {
            Gson gson = new Gson();

            Intent intent = new Intent(rosterItemListener.fragment.getContext(), DetailUpdateRosterActivity.class);
            intent.putExtra("data", gson.toJson(datum));
            intent.putExtra("status", rosterItemListener.fragment.page);
            intent.putExtra("profil", rosterItemListener.fragment.transportType);
            rosterItemListener.fragment.startActivity(intent);
        }
    }
}
