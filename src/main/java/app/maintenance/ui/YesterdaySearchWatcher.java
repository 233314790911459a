package app.maintenance.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.backlog.list.MaintenanceAdapter;
import app.backlog.list.MaintenanceFilter;

/**
 * Filters the Yesterday list as the user types and switches between the list and the no-data view.
 */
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
        // The adapter is read from the fragment on every change, because the fragment replaces it
        // on each load.
        MaintenanceAdapter adapter = fragment.adapter;
        new MaintenanceFilter(adapter).filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        MaintenanceAdapter adapter = fragment.adapter;
        // This is the size after filtering, so an empty match shows the no-data view.
        int itemCount = adapter.items.size();
        fragment.no_data(itemCount);
    }
}
