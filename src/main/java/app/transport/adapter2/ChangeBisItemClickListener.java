/*
 * A click listener that ChangeBisAdapter attaches to each bound row, together with that row's
 * callback and item. ChangeBisCallback declares no methods, so there is nothing to invoke on it.
 */
package app.transport.adapter2;

import android.view.View;

import com.calnovik.general.mtbu.bis.model.ClsTransportGantiBis;

public class ChangeBisItemClickListener implements View.OnClickListener {
    public final ChangeBisAdapter.ChangeBisCallback callback;
    public final ClsTransportGantiBis bis;

    public ChangeBisItemClickListener(ChangeBisAdapter adapter, ChangeBisAdapter.ChangeBisCallback callback, ClsTransportGantiBis bis) {
        this.callback = callback;
        this.bis = bis;
    }

    @Override
    public void onClick(View v) {
        // The callback does nothing further; only a missing callback is reported
        if(callback==null){
            throw new NullPointerException();
        }
    }
}
