/*
 * Forwards a click to the static submitProblem of OPAProblemOmas, with the activity this listener
 * holds.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.OPAProblemOmas;

public class OpaProblemClickListener implements View.OnClickListener {
   public final OPAProblemOmas activity;

   public OpaProblemClickListener(OPAProblemOmas activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      OPAProblemOmas.submitProblem(this.activity);
   }
}
