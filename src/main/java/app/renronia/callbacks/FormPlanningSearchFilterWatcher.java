/*
 * Narrows the planning sub-contractor adapter as the user types, sending the full current text to
 * that adapter's filter on every change; the before and after hooks do nothing.
 */
package app.renronia.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

import com.calnovik.plan_high_risk.activity.FormPlanningActivity;

import app.dialog.list.PlanningSubContAdapter;

public class FormPlanningSearchFilterWatcher implements TextWatcher {

    final PlanningSubContAdapter filter;
    private final Filter searchFilter;

    public FormPlanningSearchFilterWatcher(FormPlanningActivity activity,
                                           PlanningSubContAdapter filter) {
        this.filter = filter;
        // The Filter is fetched once and reused. Each filter call runs asynchronously and cancels
        // earlier requests that have not yet started, so fast typing drops superseded ones.
        this.searchFilter = filter.getFilter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        searchFilter.filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
