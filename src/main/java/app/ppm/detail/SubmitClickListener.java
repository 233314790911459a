/*
 * Positive-button handler of the submit confirmation dialog; it forwards to
 * MeasurementDetailFragment.submitData for its fragment.
 */
package app.ppm.detail;

import android.view.View;

public class SubmitClickListener implements View.OnClickListener {
    public final MeasurementDetailFragment fragment;

    public SubmitClickListener(MeasurementDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MeasurementDetailFragment.submitData(fragment);
    }
}
