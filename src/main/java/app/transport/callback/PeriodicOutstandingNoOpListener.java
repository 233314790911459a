/*
 * Spinner listener for the periodic outstanding screen; its constructor keeps no reference to the
 * activity, and a selection changes nothing.
 */
package app.transport.callback;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.activity.PeriodicOutstandingActivity;

public class PeriodicOutstandingNoOpListener implements CustomSpinner.SelectionListener {

    public PeriodicOutstandingNoOpListener(PeriodicOutstandingActivity activity) {
    }

    @Override public void onItemSelected(int position) {

    }
}
