package app.maintenance.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the Today adapter as the user types and updates the empty state.
 */
public class TodaySearchWatcher implements TextWatcher {
    public final TodayFragment fragment;

    public TodaySearchWatcher(TodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        fragment.adapter.getFilter().filter(s);
    }

    /**
     * Reads adapter.items when this runs, which may precede the filter's asynchronous result.
     */
    @Override public void afterTextChanged(Editable s) {
        int data = fragment.adapter.items.size();
        fragment.no_data(data);
    }
}
