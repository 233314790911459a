/*
 * Narrows the string list adapter as the user types, handing the full current text to that
 * adapter's filter on every change; the other two hooks do nothing.
 */
package app.renronia.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

import com.calnovik.plan_high_risk.activity.FormPlanningActivity;

import app.dialog.list.StringListAdapter;

public class FormPlanningListFilterWatcher implements TextWatcher {
    final StringListAdapter filter;
    private final Filter searchFilter;

    public FormPlanningListFilterWatcher(FormPlanningActivity activity,
                                         StringListAdapter filter) {
        this.filter = filter;
        // The Filter is fetched once and reused. Each filter call runs asynchronously and cancels
        // earlier requests that have not started, so quick typing skips superseded ones.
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
