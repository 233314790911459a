/*
 * Text watcher for the source picker's search field on the production screen; each text change
 * goes to the TimesSourcePickAdapter's filter. The screen passed to the constructor is not kept.
 */
package app.times.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

import app.times.adapter.TimesSourcePickAdapter;

public class ProduksiSearchWatcher implements TextWatcher {

    public final TimesSourcePickAdapter timesSourcePickAdapter;

    public ProduksiSearchWatcher(TimesProduksi timesProduksi, TimesSourcePickAdapter timesSourcePickAdapter) {
        this.timesSourcePickAdapter = timesSourcePickAdapter;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Only onTextChanged acts; the other two callbacks are empty.
     */
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.timesSourcePickAdapter.getFilter().filter(charSequence);
    }
}
