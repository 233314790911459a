/*
 * Forwards each text change in a search field to a single OprtAdapter2.OprtFilter built for the
 * given adapter. Only onTextChanged acts; the SidameInput argument is not stored.
 */
package app.input.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.optrack.activity.SidameInput;

import app.adapter.OprtAdapter2;

public class SearchWatcher implements TextWatcher {

    public final OprtAdapter2 adapter;
    private final OprtAdapter2.OprtFilter filter;

    public SearchWatcher(SidameInput instance, OprtAdapter2 adapter) {
        this.adapter = adapter;
        // The filter is made once here and reused on every keystroke.
        this.filter = new OprtAdapter2.OprtFilter(adapter);
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // One filter is reused, so a newer keystroke supersedes any pending filtering pass.
        filter.filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
