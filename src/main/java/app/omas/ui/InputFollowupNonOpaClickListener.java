/*
 * Forwards a click to the static submitFollowup of ActivityInputFollowupNonOpa, passing the
 * activity instance this listener was built with.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ActivityInputFollowupNonOpa;

public class InputFollowupNonOpaClickListener implements View.OnClickListener {
   public final ActivityInputFollowupNonOpa activity;

   public InputFollowupNonOpaClickListener(ActivityInputFollowupNonOpa activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      ActivityInputFollowupNonOpa.submitFollowup(this.activity);
   }
}
