/*
 * Click handler that dismisses the activity's popupWindow and resets its pendingValue to "0". The
 * popup must already exist, because dismiss is called on it directly.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PreApprovalMaintenanceOmas;

public class PreApprovalDismissListener implements View.OnClickListener {

    public final PreApprovalMaintenanceOmas activity;

    public PreApprovalDismissListener(PreApprovalMaintenanceOmas activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
        activity.pendingValue = "0";
    }
}
