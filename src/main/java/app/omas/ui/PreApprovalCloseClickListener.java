/*
 * Click handler that finishes the PreApprovalMaintenanceOmas activity passed to it, closing the
 * pre-approval screen.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PreApprovalMaintenanceOmas;

public class PreApprovalCloseClickListener implements View.OnClickListener {
    public final PreApprovalMaintenanceOmas activity;

    public PreApprovalCloseClickListener(PreApprovalMaintenanceOmas omas) {
        this.activity = omas;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
