package app.tca.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the actual serial field of a period-end row. It is given only the adapter, not the row, so
 * typing stores nothing: the actual serial is kept when a suggestion is picked
 * (SerialSuggestionClickListener, field 4).
 */
public class SerialTextWatcher implements TextWatcher {
    public final IxvoBexAdapter owner;

    public SerialTextWatcher(IxvoBexAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
