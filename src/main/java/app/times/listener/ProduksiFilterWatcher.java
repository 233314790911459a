/*
 * Text watcher that filters the production front list as the user types, forwarding each change to
 * a filter on the given adapter.
 */
package app.times.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

import app.times.adapter.FrontListAdapter;

public class ProduksiFilterWatcher implements TextWatcher {
    public final FrontListAdapter filterTarget;

    public ProduksiFilterWatcher(TimesProduksi produksiActivity, FrontListAdapter frontAdapter) {
        this.filterTarget = frontAdapter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
        // Each change creates a new FrontFilter inner instance tied to the adapter and filters on
        // the whole current text, not just the edited range.
        filterTarget.new FrontFilter().filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
