/*
 * Filters the Today maintenance list as the search text changes and updates the fragment's
 * empty-state view with the result.
 */
package app.maintenance.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

public class TodaySearchWatcher implements TextWatcher {
    public final TodayFragment fragment;

    public TodaySearchWatcher(TodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        fragment.adapter.getFilter().filter(s, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                // Uses the size of adapter.items once the filter completes, not the count
                // argument, to pick the list or the empty view; the fragment's adapter must be set
                // before any text change reaches here.
                fragment.no_data(fragment.adapter.items.size());
            }
        });
    }

    /**
     * The empty state is updated once the filter's asynchronous result is published.
     */
    @Override public void afterTextChanged(Editable s) {
    }
}
