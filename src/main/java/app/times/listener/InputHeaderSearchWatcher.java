/*
 * Text watcher for the unit picker's search box on the input header screen. Every text change is
 * handed to the UnitPickAdapter's filter, and the screen passed to the constructor is not stored.
 */
package app.times.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;

import app.times.adapter.UnitPickAdapter;

public class InputHeaderSearchWatcher implements TextWatcher {

    public final UnitPickAdapter unitPickAdapter;

    public InputHeaderSearchWatcher(TimesInputDataHeader timesInputDataHeader, UnitPickAdapter unitPickAdapter) {
        this.unitPickAdapter = unitPickAdapter;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * The filter result is published later, on the main thread, by Android's Filter.
     */
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.unitPickAdapter.getFilter().filter(charSequence);
    }
}
