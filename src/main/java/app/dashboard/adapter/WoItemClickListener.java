/*
 * Passes a click on an ApproveWoAdapter row to the adapter's OnItemClickListener, together with
 * the item captured at bind time; the adapter argument is not kept, and listener must be non-null.
 */
package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;

public class WoItemClickListener implements View.OnClickListener {
    public final ApproveWoAdapter.OnItemClickListener listener;
    public final ClsQuarotixWOHeader item;

    public WoItemClickListener(ApproveWoAdapter woAdapter, ApproveWoAdapter.OnItemClickListener listener, ClsQuarotixWOHeader item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(item);
    }
}
