/*
 * Click handler that holds a work-order header and the adapter's action callback. Its onClick
 * throws NullPointerException when the callback is null and otherwise does nothing with either
 * field.
 */
package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;

public class FormWOClickListener implements View.OnClickListener {
    public final WoHeaderAdapter.HeaderActionListener callback;
    public final ClsQuarotixWOHeader header;

    /**
     * The adapter argument is not kept.
     */
    public FormWOClickListener(WoHeaderAdapter adapter, WoHeaderAdapter.HeaderActionListener callback, ClsQuarotixWOHeader header) {
        this.callback = callback;
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        // fails when the adapter was built without a callback
        if (callback == null) {
            throw new NullPointerException();
        }
    }
}
