/*
 * Negative-button handler of the submit confirmation dialog, which re-enables the submit button
 * that was disabled before the dialog opened.
 */
package app.ppm.detail;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final MeasurementDetailFragment fragment;

    public CancelClickListener(MeasurementDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.btnSubmit.setEnabled(true);
    }
}
