/*
 * Forwards a row click to a BisAdapter.OnBisClickListener, passing the ClsVwTransportTrans
 * captured at construction. The adapter argument is not stored, and a null callback throws on
 * click.
 */
package app.transport.adapter2;

import android.view.View;

import com.calnovik.general.mtbu.bis.model.ClsVwTransportTrans;

public class TransportCallbackClickListener implements View.OnClickListener {
    public final BisAdapter.OnBisClickListener callback;
    public final ClsVwTransportTrans trans;

    public TransportCallbackClickListener(BisAdapter adapter, BisAdapter.OnBisClickListener callback, ClsVwTransportTrans trans) {
        this.callback = callback;
        this.trans = trans;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(trans);
    }
}
