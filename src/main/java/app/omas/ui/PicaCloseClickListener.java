/*
 * Click listener that closes the PayloadInputPlanStickyPica screen by calling finish on the
 * activity it was built with.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadInputPlanStickyPica;

public class PicaCloseClickListener implements View.OnClickListener {

    public final PayloadInputPlanStickyPica activity;

    public PicaCloseClickListener(PayloadInputPlanStickyPica activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
