/*
 * Filters a SearchableAdapter by the search box text each time it changes. Only onTextChanged does
 * any work.
 */
package app.blasting;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.blastmob.activity.BlastingDpiForm;

import app.blasting.ui.SearchableAdapter;

public class DpiSearchTextWatcher implements TextWatcher {

    public final SearchableAdapter adapter;

    public DpiSearchTextWatcher(BlastingDpiForm form, SearchableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change passes the whole current text to the adapter's filter, so typing "ab"
        // filters first by "a" and then by "ab". Android filters run asynchronously.
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
