package app.rapor.vhms.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

import app.rapor.vhms.adapter.MorOperatorAdapter;

/**
 * Passes each change in the search text to the adapter's filter. The fragment argument is accepted
 * but not stored.
 */
public class SearchTextWatcher implements TextWatcher {
    public final MorOperatorAdapter adapter;
    private final Filter filter;

    public SearchTextWatcher(MorFragment fragment, MorOperatorAdapter adapter) {
        this.adapter = adapter;
        this.filter = adapter.getFilter();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One filter runs every keystroke, so a newer query replaces an older one; an empty string
        // is passed through just like any other query.
        filter.filter(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
