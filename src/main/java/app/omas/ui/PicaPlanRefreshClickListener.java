/*
 * Click listener that calls the static PayloadInputPlanStickyPica.submitPlanSticky with the
 * activity it was built with; the click does nothing else.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadInputPlanStickyPica;

public class PicaPlanRefreshClickListener implements View.OnClickListener{

    public final PayloadInputPlanStickyPica activity;

    public PicaPlanRefreshClickListener(PayloadInputPlanStickyPica activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        PayloadInputPlanStickyPica.submitPlanSticky(activity);
    }

}
