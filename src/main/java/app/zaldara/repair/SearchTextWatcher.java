/*
 * Passes each change in a search field's text to the technician adapter's Filter, so the list
 * narrows as the user types. Only onTextChanged does any work.
 */
package app.zaldara.repair;

import android.text.Editable;
import android.text.TextWatcher;

import app.zaldara.adapter.TechnicianAssignAdapter;

public class SearchTextWatcher implements TextWatcher {
    public final TechnicianAssignAdapter searchAdapter;

    /**
     * Only searchAdapter is stored; the fragment argument is not kept.
     */
    public SearchTextWatcher(BreakdownFragment fragment, TechnicianAssignAdapter searchAdapter) {
        this.searchAdapter = searchAdapter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Android's Filter runs the filtering on a worker thread and cancels earlier requests that
        // have not run yet, so during fast typing the latest text decides the result.
        searchAdapter.getFilter().filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}
