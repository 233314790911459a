/*
 * Forwards a click to the static submitPlan of PayloadInputPlanPica, passing the activity instance
 * held by this listener.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadInputPlanPica;

public class PayloadInputPlanClickListener implements View.OnClickListener {
   public final PayloadInputPlanPica activity;

   public PayloadInputPlanClickListener(PayloadInputPlanPica activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      PayloadInputPlanPica.submitPlan(this.activity);
   }
}
