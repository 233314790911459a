/*
 * Opens a tyre on the dashboard by its current location when a view is clicked, unless the
 * location is exactly "-". The host's context must be a DashboardActivity, or the cast throws
 * ClassCastException.
 */
package app.adapter4;

import android.view.View;

import com.calnovik.tma.activity.DashboardActivity;
import com.calnovik.tma.model.ClsTyrePairing;

public class LocationClickListener implements View.OnClickListener {
    public final TyreDashboardHost host;
    public final ClsTyrePairing pairing;

    public LocationClickListener(TyreDashboardHost host, ClsTyrePairing pairing) {
        this.host = host;
        this.pairing = pairing;
    }

    @Override
    public void onClick(View v) {
        // The check calls equals on the pairing's location, so a null location throws rather than
        // being skipped.
        if (!pairing.getCurrloc().equals("-")) {
            ((DashboardActivity) host.context).openTyre(pairing.getCurrloc());
        }
    }
}
