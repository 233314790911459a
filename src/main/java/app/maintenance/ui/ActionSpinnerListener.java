/*
 * Reacts to the action-taken spinner on the ActAction screen by storing the chosen status and
 * switching between the reason section and the editable inputs.
 */
package app.maintenance.ui;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.omp.activity.ActAction;

public class ActionSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ActAction action;

    public ActionSpinnerListener(ActAction action) {
        this.action = action;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // actionTakenOptions must be in the same order as the spinner entries, since the position
        // indexes it directly.
        action.submitStatus = action.actionTakenOptions.get(position);
        // Position 0 is the only choice that hides the reason section; inputs are enabled again
        // there only when access is true and role equals 3.
        if (position != 0) {
            action.reasonLayout.setVisibility(View.VISIBLE);
            action.setInputsEnabled(false);
        } else {
            action.reasonLayout.setVisibility(View.GONE);
            action.setInputsEnabled(action.access && action.role == 3);
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {}
}
