/*
 * Filters a DestinationAdapter as the user types: each text change runs a DestinationFilter over
 * the adapter with the field's whole current text.
 */
package app.times.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

import app.times.adapter.DestinationAdapter;
import app.times.adapter.DestinationFilter;

public class FilterTextWatcher implements TextWatcher {
    public final DestinationAdapter target;

    /**
     * The TimesProduksi argument is not kept; only the adapter is used.
     */
    public FilterTextWatcher(TimesProduksi timesProduksi, DestinationAdapter timesProduksiAdapter) {
        target = timesProduksiAdapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // Do Nothing

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // A fresh filter is built on every change, so no filter state carries over between
        // keystrokes.
        new DestinationFilter(target).filter(s);

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Do Nothing

    }
}
