/*
 * Passes every edit of the pit search field to the adapter's filter, so the list narrows as the
 * user types. The before-change and after-change callbacks do nothing, and the activity argument
 * is not stored.
 */
package app.p2h.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.p2h.activity.P2hLerengPit;

import app.pit.adapter.ApotikAdapter;

public class PitSearchWatcher implements TextWatcher {

    public final ApotikAdapter listFilter;

    public PitSearchWatcher(P2hLerengPit pitActivity, ApotikAdapter listFilter) {
        this.listFilter = listFilter;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The filter gets the whole current text on each keystroke, not just the characters that
        // changed.
        listFilter.getFilter().filter(charSequence);
    }
}
