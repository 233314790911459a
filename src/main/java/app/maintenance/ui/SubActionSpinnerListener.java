/*
 * Records the cancellation reason chosen in the sub-action spinner of ActAction.
 */
package app.maintenance.ui;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.omp.activity.ActAction;

public class SubActionSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ActAction action;

    public SubActionSpinnerListener(ActAction action) {
        this.action = action;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // submitStatus must be non-null here, since equals is called on it; ActionSpinnerListener
        // sets it. A remark is kept only for a non-zero position while the status is "3", and
        // every other case clears it to null.
        if (position != 0 && action.submitStatus.equals("3")) {
            action.cancellationRemark = action.reasonOptions.get(position);
        } else {
            action.cancellationRemark = null;
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {}
}
