/*
 * Reloads PjoVendorActivity's data when the year spinner selection changes, but only after the
 * activity has set isInitialized.
 */
package app.transport.callback;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.activity.PjoVendorActivity;

public class PjoVendorYearClickListener implements CustomSpinner.SelectionListener
{
    private final PjoVendorActivity activity;

    public PjoVendorYearClickListener(PjoVendorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // The selected position is ignored, and the gate keeps selections made during setup from
        // starting a refresh.
        if(this.activity.isInitialized)
            PjoVendorActivity.refreshData(activity);
    }
}
