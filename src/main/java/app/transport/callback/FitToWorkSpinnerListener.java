/*
 * Copies the selected spinner position straight into the request body's status, with no mapping,
 * so position 2 becomes status 2.
 */
package app.transport.callback;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.activity.MonitorFitToWorkDriver;

public class FitToWorkSpinnerListener implements CustomSpinner.SelectionListener {

    public final MonitorFitToWorkDriver driverActivity;

    public FitToWorkSpinnerListener(MonitorFitToWorkDriver driverActivity) {
        this.driverActivity = driverActivity;
    }

    @Override public void onItemSelected(int position) {
        driverActivity.body.setStatus(position);
    }
}
