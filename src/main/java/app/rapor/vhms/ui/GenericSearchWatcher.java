/*
 * Passes every change to a search field's text to one ItemFilter built on the given ItemAdapter,
 * so each keystroke filters that adapter's list by the whole current text. The before-change and
 * after-change callbacks do nothing.
 */
package app.rapor.vhms.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.rapor.vhms.adapter.ItemAdapter;

public class GenericSearchWatcher implements TextWatcher {
    public final ItemAdapter adapter;
    private final ItemAdapter.ItemFilter itemFilter;
    public GenericSearchWatcher(VhmsHourlyFragment thizFragment, ItemAdapter adapter) {
        this.adapter = adapter;
        this.itemFilter = adapter.new ItemFilter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.itemFilter.filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
