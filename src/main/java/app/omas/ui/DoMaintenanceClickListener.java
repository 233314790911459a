/*
 * Click handler that passes its stored DoMaintenanceOmas activity to the static submitClosedData
 * method on every tap, so the submit work stays in the activity.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.DoMaintenanceOmas;

public class DoMaintenanceClickListener implements View.OnClickListener {
    public final DoMaintenanceOmas activity;

    public DoMaintenanceClickListener(DoMaintenanceOmas omas) {
        activity = omas;
    }

    @Override
    public void onClick(View v) {
        DoMaintenanceOmas.submitClosedData(activity);
    }
}
