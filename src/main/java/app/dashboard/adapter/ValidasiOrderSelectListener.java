/*
 * Click handler that WODetailAdapter puts on each work-order row view, holding that adapter's
 * callback and the row's detail. The adapter argument is discarded. onClick throws
 * NullPointerException when the callback is null and otherwise does nothing.
 */
package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;

public class ValidasiOrderSelectListener implements View.OnClickListener {
    public final WODetailAdapter.WODetailCallback callback;
    public final ClsVwQuarotixWODetail detail;

    public ValidasiOrderSelectListener(WODetailAdapter adapter, WODetailAdapter.WODetailCallback callback, ClsVwQuarotixWODetail detail) {
        this.callback = callback;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // fails when the adapter was built without a callback
        if (callback == null) {
            throw new NullPointerException();
        }
    }
}
