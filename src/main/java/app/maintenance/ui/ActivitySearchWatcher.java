package app.maintenance.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Feeds each search edit into the activity adapter's filter, then toggles the empty-state view
 * from the adapter's displayed list.
 */
public class ActivitySearchWatcher implements TextWatcher {
    public final ActivityListFragment fragment;

    public ActivitySearchWatcher(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        fragment.adapter.getFilter().filter(s);
    }

    /**
     * Counts displayedItems as it stands when this runs; if the filter publishes its result later,
     * the count reflects the previous query.
     */
    @Override public void afterTextChanged(Editable s) {
        int data = fragment.adapter.displayedItems.size();
        fragment.no_data(data);
    }
}
