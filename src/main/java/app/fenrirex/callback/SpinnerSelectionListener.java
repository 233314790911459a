/*
 * Copies the text of the item picked in the implementation-status spinner into both the activity's
 * pendingText field and its implStatusInput view, so the two stay equal; clearing the selection
 * changes neither.
 */
package app.fenrirex.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.onepama.jiep.fenrirex.activity.TreatmentPlanUpdate;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final TreatmentPlanUpdate activity;

    public SpinnerSelectionListener(TreatmentPlanUpdate activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = parent.getItemAtPosition(position).toString();
        activity.pendingText = selectedItem;
        activity.implStatusInput.setText(selectedItem);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
