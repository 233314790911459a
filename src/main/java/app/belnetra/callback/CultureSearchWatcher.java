/*
 * Filters the operator adapter as the search text changes, wrapping it in a new OperatorFilter on
 * each change. The activity argument is not kept.
 */
package app.belnetra.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.belnetra.activity.BelneTraCultureActivity;

import app.belnetra.adapter.OperatorAdapter;

public class CultureSearchWatcher implements TextWatcher {

    public final OperatorAdapter filter;

    public CultureSearchWatcher(BelneTraCultureActivity activity, OperatorAdapter filter) {

        this.filter = filter;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The full current text is handed over on every change, including deletions.
        new app.belnetra.adapter.OperatorFilter(filter).filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
