/*
 * Text watcher that re-filters a LeaderSafetyAdapter on each text change by passing the current
 * text to the adapter's filter. Only onTextChanged does any work.
 */
package quanenia.transaksi.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;

import quanenia.ui.LeaderSafetyAdapter;

public class FilterTextWatcher implements TextWatcher {

    public final LeaderSafetyAdapter filterList;

    public FilterTextWatcher(QuaneniaTransaksi quaneniaTransaksi, LeaderSafetyAdapter adapter) {
        filterList = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * s is the whole current text, not just the changed span, so each call filters against the
     * full query.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // a new filter instance is created for every change
        filterList.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
