/*
 * Click handler that finishes the change-shift screen it was built with, whichever view was
 * clicked. ChangeShiftSaveCallback attaches it to the Ok button of its success dialog.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBisChangeShift;

public class ChangeShiftCloseListener implements View.OnClickListener {
    public final TransportUpdateRouteBisChangeShift activity;

    public ChangeShiftCloseListener(TransportUpdateRouteBisChangeShift activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
