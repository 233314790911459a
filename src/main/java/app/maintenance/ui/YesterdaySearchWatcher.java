/*
 * Filters YesterdayFragment's list as the search text changes, then updates the fragment's
 * empty-state layout once each filter pass completes.
 */
package app.maintenance.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

import app.backlog.list.MaintenanceAdapter;
import app.backlog.list.MaintenanceFilter;

public class YesterdaySearchWatcher implements TextWatcher {

    public final YesterdayFragment fragment;

    public YesterdaySearchWatcher(YesterdayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The adapter is read from the fragment on every change, so after a reload the new adapter
        // is the one filtered; the completion callback counts from this same captured reference.
        MaintenanceAdapter adapter = fragment.adapter;
        new MaintenanceFilter(adapter).filter(s, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                fragment.no_data(adapter.items.size());
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
