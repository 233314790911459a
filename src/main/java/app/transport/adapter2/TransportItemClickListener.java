/*
 * Forwards a row click to an OnTransportClickListener, passing the ClsVwTransportTrans captured
 * when the listener was made instead of looking up a position. A null callback throws on click.
 */
package app.transport.adapter2;

import android.view.View;

import com.calnovik.general.mtbu.bis.model.ClsVwTransportTrans;

public class TransportItemClickListener implements View.OnClickListener {
    public final TransportListAdapter.OnTransportClickListener callback;
    public final ClsVwTransportTrans transport;

    public TransportItemClickListener(TransportListAdapter adapter, TransportListAdapter.OnTransportClickListener callback, ClsVwTransportTrans transport) {
        this.callback = callback;
        this.transport = transport;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(transport);
    }
}
