/*
 * Click handler that passes one work-order header to an item-click callback. The header and the
 * callback are fixed when the handler is built, and each click calls onItemClick with that same
 * header.
 */
package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;

public class HeaderClickListener implements View.OnClickListener {
    public final WoMechanicAdapter.OnItemClickListener listener;
    public final ClsQuarotixWOHeader header;

    public HeaderClickListener(WoMechanicAdapter wvMekanikAdapter, WoMechanicAdapter.OnItemClickListener onItemClickListener, ClsQuarotixWOHeader vwQuarotixWOHeader) {
        this.listener = onItemClickListener;
        this.header = vwQuarotixWOHeader;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(header);
    }
}
