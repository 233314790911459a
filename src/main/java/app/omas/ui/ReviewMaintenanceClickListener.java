/*
 * Forwards a click to the static submitMaintenanceUpdate of ReviewMaintenanceOmas, passing the
 * activity instance this listener holds.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ReviewMaintenanceOmas;

public class ReviewMaintenanceClickListener implements View.OnClickListener {
   public final ReviewMaintenanceOmas activity;

   public ReviewMaintenanceClickListener(ReviewMaintenanceOmas activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      ReviewMaintenanceOmas.submitMaintenanceUpdate(this.activity);
   }
}
