/*
 * Row click handler that keeps a mechanic and a MechanicActionListener; a click only tests that
 * the listener is set.
 */
package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsMekanikToday;


public class MechanicSelectListener implements View.OnClickListener {
    public final ClsMekanikToday mechanic;
    public final MechanicListAdapter.MechanicActionListener listener;

    public MechanicSelectListener(MechanicListAdapter mechanicAdapter, MechanicListAdapter.MechanicActionListener listener, ClsMekanikToday mekanik) {
        this.listener = listener;
        mechanic = mekanik;
    }

    public void onClick(View view) {
        // Only checks that a handler is set
        if (listener == null) {
            // throw null raises a NullPointerException, so a click with no listener ends in that
            // exception.
            throw null;
        }
    }
}
