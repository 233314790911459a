/*
 * Filters the Tomorrow maintenance list as the search text changes and then updates the fragment's
 * empty-state view.
 */
package app.maintenance.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class TomorrowSearchWatcher implements TextWatcher {
    public final TomorrowFragment fragment;

    public TomorrowSearchWatcher(TomorrowFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // The callback reads adapter.items once filtering completes and ignores the count
        // argument; the adapter must exist before any text change arrives.
        fragment.adapter.getFilter().filter(s, count -> fragment.no_data(fragment.adapter.items.size()));
    }

    /**
     * The empty state is updated once the filter has published its result.
     */
    @Override public void afterTextChanged(Editable s) {
    }
}
