/*
 * Opens a tyre on the dashboard by its serial number when a view is clicked. It skips the literal
 * "Serial Number" and uses the host's context, which must be a DashboardActivity.
 */
package app.adapter4;

import android.view.View;

import com.calnovik.tma.activity.DashboardActivity;
import com.calnovik.tma.model.ClsTyrePairing;

public class SerialNumberClickListener implements View.OnClickListener {
    public final TyreDashboardHost host;
    public final ClsTyrePairing pairing;

    public SerialNumberClickListener(TyreDashboardHost host, ClsTyrePairing pairing) {
        this.host = host;
        this.pairing = pairing;
    }

    @Override
    public void onClick(View v) {
        // Only an exact, case-sensitive match of "Serial Number" is ignored; any other text, even
        // "serial number", is passed to openTyre.
        if (!pairing.getTyresn().equals("Serial Number")) {
            ((DashboardActivity)host.context).openTyre(pairing.getTyresn());
        }
    }
}
