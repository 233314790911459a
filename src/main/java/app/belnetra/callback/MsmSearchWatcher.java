/*
 * Filters the instructor list while the user types, wrapping the InstrukturMsmAdapter in a new
 * InstrukturMsmFilter on every change. The activity argument is not stored.
 */
package app.belnetra.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.belnetra.activity.BelneTraMsmActivity;

import app.belnetra.adapter.InstrukturMsmAdapter;

public class MsmSearchWatcher implements TextWatcher {

    public final InstrukturMsmAdapter filter;

    public MsmSearchWatcher(BelneTraMsmActivity activity, InstrukturMsmAdapter filter) {

        this.filter = filter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        new app.belnetra.adapter.InstrukturMsmFilter(filter).filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
