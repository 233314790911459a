/*
 * Text watcher for the drilling pick list's search box; it passes each change of text to the
 * DrillingPickAdapter's filter. The screen passed to the constructor is not kept.
 */
package app.times.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.times.activity.TimesProduksiDrilling;

import app.times.adapter.DrillingPickAdapter;

public class DrillingSearchWatcher implements TextWatcher {

    public final DrillingPickAdapter drillingPickAdapter;

    public DrillingSearchWatcher(TimesProduksiDrilling timesProduksiDrilling, DrillingPickAdapter drillingPickAdapter) {
        this.drillingPickAdapter = drillingPickAdapter;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Android's Filter runs asynchronously, so the list updates after this returns.
        this.drillingPickAdapter.getFilter().filter(charSequence);
    }
}
