/*
 * Filters the tagged sub-contractor adapter as the search text changes, passing the whole current
 * text to the adapter's filter on each change; the before and after hooks do nothing.
 */
package app.renronia.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.plan_high_risk.activity.ApprovePlanActivity;

import app.dialog.list.TaggedSubContAdapter;

public class ApprovePlanSearchWatcher implements TextWatcher {

    final TaggedSubContAdapter filterable;

    public ApprovePlanSearchWatcher(ApprovePlanActivity activity, TaggedSubContAdapter filterable) {
        this.filterable = filterable;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The filter is fetched from the adapter again on every change rather than kept.
        filterable.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
