package app.assessment;

import android.view.View;

import com.calnovik.tangrat.activity.TangratAssesment;

/**
 * Listener for assessment close button.
 * Simply finishes the assessment activity.
 */
public class AssesmentCloseListener implements View.OnClickListener {

    /**
     * Activity to finish when the close button is clicked.
     */
    public final TangratAssesment assesment;

    public AssesmentCloseListener(TangratAssesment assesment) {
        this.assesment = assesment;
    }

    @Override
    public void onClick(View v) {
        // Ends the activity without a result or a confirmation.
        assesment.finish();
    }
}
