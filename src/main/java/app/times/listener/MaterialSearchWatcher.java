/*
 * Text watcher that filters a TimesPickAdapter as the search text changes; only onTextChanged does
 * any work.
 */
package app.times.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

import app.times.adapter.TimesPickAdapter;

public class MaterialSearchWatcher implements TextWatcher {
    public final TimesPickAdapter adapter;

    public MaterialSearchWatcher(TimesProduksi produksi, TimesPickAdapter adapter){
        this.adapter = adapter;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Receives the whole current text after each edit, so deleting characters widens the
        // results again; the matching rules live in TimesPickAdapter's filter.
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
