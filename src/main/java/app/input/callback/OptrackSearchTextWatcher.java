/*
 * Runs the operator adapter's filter on every text change in a search field; only onTextChanged
 * does any work.
 */
package app.input.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

import app.adapter.OprtAdapter;

import com.calnovik.optrack.activity.OptrackInputAbs;

public class OptrackSearchTextWatcher implements TextWatcher {

    public final OprtAdapter adapter;
    private final Filter filter;
    public OptrackSearchTextWatcher(OptrackInputAbs box, OprtAdapter adapter) {
        this.adapter = adapter;
        // getFilter is called once, at construction, so the adapter must already exist when the
        // watcher is created.
        this.filter = adapter.getFilter();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One filter is reused, so a newer keystroke supersedes any pending filtering pass.
        filter.filter(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
