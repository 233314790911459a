/*
 * Text watcher that runs the PickListAdapter's filter with the current text on every change, so
 * the pick list narrows as the user types.
 */
package app.melvarix.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.melvarix.activity.MelvarixPengajuanSIMSIB;

public class SearchTextWatcher implements TextWatcher {
    private final PickListAdapter adapter;

    public SearchTextWatcher(MelvarixPengajuanSIMSIB activity, PickListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Empty
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each call creates a new PickListFilter, and Filter.filter runs the match asynchronously.
        adapter.getFilter().filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty
    }
}
