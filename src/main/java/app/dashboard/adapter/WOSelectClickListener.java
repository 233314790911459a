/*
 * Passes a tapped work-order detail to a WoDetailAdapter.OnDetailClickListener. The callback and
 * detail are fixed at construction, the adapter argument is dropped, and onClick calls onItemClick
 * only when a callback exists.
 */
package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;

public class WOSelectClickListener implements View.OnClickListener {
    public final WoDetailAdapter.OnDetailClickListener callback;
    public final ClsVwQuarotixWODetail wo;

    public WOSelectClickListener(WoDetailAdapter adapter, WoDetailAdapter.OnDetailClickListener callback, ClsVwQuarotixWODetail wo) {
        this.callback = callback;
        this.wo = wo;
    }

    @Override
    public void onClick(View v) {
        // WoDetailAdapter passes a null callback, and then a click does nothing.
        if (callback != null) callback.onItemClick(wo);
    }
}
