/*
 * Click handler whose onClick has an empty body, so a tap on its view has no effect.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PreApprovalMaintenanceOmas;

public class PreApprovalEmptyClickListener implements View.OnClickListener {
    public PreApprovalEmptyClickListener(PreApprovalMaintenanceOmas omas) {
    }

    @Override
    public void onClick(View v) {

    }
}
