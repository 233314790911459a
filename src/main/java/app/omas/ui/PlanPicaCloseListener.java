/*
 * Click listener that closes the PayloadInputPlanPica activity it holds by calling finish when the
 * view is tapped.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadInputPlanPica;

public class PlanPicaCloseListener implements View.OnClickListener {
    public final PayloadInputPlanPica pica;

    public PlanPicaCloseListener(PayloadInputPlanPica pica) {
        this.pica = pica;
    }

    @Override
    public void onClick(View view) {
        pica.finish();
    }
}
