/*
 * Forwards a click to the static updateMaintenance of ApprovalMaintenanceOmas, passing the
 * activity this listener was built with, so a single listener serves one activity instance.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ApprovalMaintenanceOmas;

public class ApprovalMaintenanceClickListener implements View.OnClickListener {

   public final ApprovalMaintenanceOmas activity;

   public ApprovalMaintenanceClickListener(ApprovalMaintenanceOmas activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      ApprovalMaintenanceOmas.updateMaintenance(this.activity);
   }
}
