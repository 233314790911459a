package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;

/**
 * Hands the work order header of a tapped row to the adapter's listener; the adapter argument is
 * not kept.
 */
public class WoMechanicItemClickListener implements View.OnClickListener {
    public final WoMechanicAdapter.OnItemClickListener listener;
    public final ClsQuarotixWOHeader item;

    public WoMechanicItemClickListener(WoMechanicAdapter adapter, WoMechanicAdapter.OnItemClickListener listener, ClsQuarotixWOHeader item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(item);
    }
}
