/*
 * Forwards each text change in a search field to the filter of a SearchableAdapter, so the list
 * narrows as the user types; the before and after hooks do nothing.
 */
package app.zaldara.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.zaldara.adapter.SearchableAdapter;

import com.calnovik.general.jiep.zaldara.activity.BreakdownMaintenanceActivity;

public class SearchTextWatcher implements TextWatcher {
    public final SearchableAdapter adapter;

    public SearchTextWatcher(BreakdownMaintenanceActivity activity, SearchableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filter.filter works asynchronously and publishes its result later on the main thread, so
        // the list can briefly lag the typed text.
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // do nothing
    }
}
