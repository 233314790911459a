/*
 * Reloads the vendor data on each spinner selection, but only once the activity's isInitialized
 * flag is set, so selections fired while the screen is still being set up cause no refresh.
 */
package app.transport.callback;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.activity.PjoVendorActivity;

public class PjoVendorSpinnerListener implements CustomSpinner.SelectionListener {

    public final PjoVendorActivity pjoVendorActivity;

    public PjoVendorSpinnerListener(PjoVendorActivity pjoVendorActivity) {
        this.pjoVendorActivity = pjoVendorActivity;
    }

    @Override public void onItemSelected(int position) {
        if (pjoVendorActivity.isInitialized) {
            PjoVendorActivity.refreshData(pjoVendorActivity);
        }
    }
}
