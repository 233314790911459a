/*
 * Re-runs the section-head search on each edit by wrapping the ShMsmAdapter in a new ShMsmFilter
 * and passing it the full current text. The activity parameter is unused.
 */
package app.belnetra.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.belnetra.activity.BelneTraMsmActivity;

import app.belnetra.adapter.ShMsmAdapter;

public class MsmFilterWatcher implements TextWatcher {

    public final ShMsmAdapter filter;

    public MsmFilterWatcher(BelneTraMsmActivity activity, ShMsmAdapter filter) {

        this.filter = filter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        new app.belnetra.adapter.ShMsmFilter(filter).filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
