/*
 * Text watcher that runs the P2hUnitPickAdapter filter with the full current text each time the
 * text changes; the before and after callbacks do nothing.
 */
package app.times.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.times.activity.TimesP2H;

import app.times.adapter.P2hUnitPickAdapter;

public class P2hSearchWatcher implements TextWatcher {
    public final P2hUnitPickAdapter adapter;

    public P2hSearchWatcher(TimesP2H p2h, P2hUnitPickAdapter adapter){
        this.adapter = adapter;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // The adapter's filter runs on every keystroke.
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
