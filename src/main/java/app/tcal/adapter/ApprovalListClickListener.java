/*
 * Handles a click on a row built from a ClsRetListAlat by keeping the listener handed to
 * RetListAlatAdapter together with that row's model. A click only checks that the listener exists
 * and throws NullPointerException when it is null.
 */
package app.tcal.adapter;

import android.view.View;

import com.calnovik.general.mtbu.tcal.model.ClsRetListAlat;

public class ApprovalListClickListener implements View.OnClickListener {
    public final RetListAlatAdapter.RetListAlatListener listener;
    /**
     * Row model captured when the listener is created, so a click refers to the item that was
     * bound to the row at that time.
     */
    public final ClsRetListAlat alat;

    public ApprovalListClickListener(RetListAlatAdapter adapter, RetListAlatAdapter.RetListAlatListener listener, ClsRetListAlat alat) {
        this.listener = listener;
        this.alat = alat;
    }

    @Override
    public void onClick(View v) {
        // a row click requires the listener given to the adapter
        if (listener == null) {
            throw new NullPointerException();
        }
    }

}
