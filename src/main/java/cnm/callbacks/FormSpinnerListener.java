/*
 * Reacts to a spinner choice on CNCForm by copying the matching dates into the form's fields and
 * then reloading the record.
 */
package cnm.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.cnm.activity.CNCForm;

public class FormSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final CNCForm form;

    public FormSpinnerListener(CNCForm form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both lists are indexed by the spinner position, so they must follow the spinner's order
        // and hold an entry for every position.
        this.form.modifiedDate = form.modifiedDates.get(position);
        this.form.selectedRecommendationDate = form.recommendationDates.get(position);
        form.loadRecord();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
