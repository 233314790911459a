package app.input.callback;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapter.OprtAdapter;

import com.calnovik.optrack.activity.OptrackInputAbs;

/**
 * Filters the operator list on every keystroke. The activity argument is not kept.
 */
public class OptrackSearchTextWatcher implements TextWatcher {

    public final OprtAdapter adapter;
    public OptrackSearchTextWatcher(OptrackInputAbs box, OprtAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change starts a new filter run with the full current text.
        adapter.getFilter().filter(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
