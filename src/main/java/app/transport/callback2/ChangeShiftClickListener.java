/*
 * Click handler that passes the click to the change-shift screen's static submitShiftChange, along
 * with the screen it was built with; the clicked view itself is ignored.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBisChangeShift;

public class ChangeShiftClickListener implements View.OnClickListener {
    public final TransportUpdateRouteBisChangeShift activity;

    public ChangeShiftClickListener(TransportUpdateRouteBisChangeShift activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TransportUpdateRouteBisChangeShift.submitShiftChange(activity);
    }
}
