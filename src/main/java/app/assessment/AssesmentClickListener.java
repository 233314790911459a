/*
 * Sends a click on whatever view this listener is attached to into TangratAssesment.submitForm,
 * passing the assessment screen given at construction.
 */
package app.assessment;

import android.view.View;

import com.calnovik.tangrat.activity.TangratAssesment;

public class AssesmentClickListener implements View.OnClickListener {
    public final TangratAssesment assesment;

    public AssesmentClickListener(TangratAssesment assesment) {
        this.assesment = assesment;
    }

    @Override
    public void onClick(View view) {
        TangratAssesment.submitForm(assesment);
    }
}
