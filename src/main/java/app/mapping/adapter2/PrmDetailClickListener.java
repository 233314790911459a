package app.mapping.adapter2;

import android.view.View;

import com.calnovik.general.mtbu.wos.model.ClsListGL;

/**
 * The row view of PrmListAdapter (the adapter sets it on each row it binds, with that row's GL), written from
 * that adapter: the row's GL is picked as its card's PrmPositionClickListener picks it (the open WosDetailActivity's
 * first GL, the picker closed). The adapter's PrmClickCallback declares no member, so nothing is handed to it.
 */
public class PrmDetailClickListener implements View.OnClickListener {
    public final PrmListAdapter adapter;
    public final PrmListAdapter.PrmClickCallback listener;
    public final ClsListGL item;

    public PrmDetailClickListener(PrmListAdapter adapter, PrmListAdapter.PrmClickCallback listener, ClsListGL item) {
        this.adapter = adapter;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PrmPositionClickListener.pick(adapter, item);
    }
}
