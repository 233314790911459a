/*
 * Filters the activity list of an ActivityListFragment as the search text changes and then
 * refreshes the fragment's empty-state view.
 */
package app.maintenance.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

public class ActivitySearchWatcher implements TextWatcher {
    public final ActivityListFragment fragment;

    public ActivitySearchWatcher(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // The fragment's adapter must already be set, which holds because the fragment creates
        // this watcher only after building the adapter.
        fragment.adapter.getFilter().filter(s, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                // Uses the adapter's displayedItems size rather than the count argument to choose
                // between the list and the empty view.
                fragment.no_data(fragment.adapter.displayedItems.size());
            }
        });
    }

    /**
     * The empty-state view is toggled once the filter has published its result for this query.
     */
    @Override public void afterTextChanged(Editable s) {
    }
}
