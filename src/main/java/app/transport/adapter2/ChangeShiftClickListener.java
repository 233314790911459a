/*
 * Click handler for one row of the shift-change list that keeps the row's item and the adapter's
 * listener; the adapter argument itself is not stored.
 */
package app.transport.adapter2;

import android.view.View;

import com.calnovik.general.mtbu.bis.model.ClsTransportRouteChangeShift;


public class ChangeShiftClickListener implements View.OnClickListener {
    public final ChangeShiftAdapter.OnChangeShiftClickListener listener;
    public final ClsTransportRouteChangeShift item;

    public ChangeShiftClickListener(ChangeShiftAdapter adapter, ChangeShiftAdapter.OnChangeShiftClickListener _listener, ClsTransportRouteChangeShift _item) {
        listener = _listener;
        item = _item;
    }

    @Override
    public void onClick(View v) {
        // The listener does nothing with the clicked item; only its presence is checked
        if (listener == null) {
            // When the adapter was built with a null listener, every click on the row throws here.
            throw new NullPointerException();
        }
    }
}
