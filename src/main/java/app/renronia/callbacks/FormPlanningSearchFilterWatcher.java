package app.renronia.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.plan_high_risk.activity.FormPlanningActivity;

import app.dialog.list.SubContAdapter2;

/**
 * Filters the subcontractor list as the search text changes. The activity argument is accepted but
 * unused.
 */
public class FormPlanningSearchFilterWatcher implements TextWatcher {

    final SubContAdapter2 filter;

    public FormPlanningSearchFilterWatcher(FormPlanningActivity activity,
                                           SubContAdapter2 filter) {
        this.filter = filter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The filter receives the entire current text, not just the edited span, so results match
        // what is shown.
        filter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
