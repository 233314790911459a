/*
 * Re-filters the GL adapter on every text change by wrapping it in a new GlCnmFilter. The activity
 * argument is accepted but not stored.
 */
package app.belnetra.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.belnetra.activity.BelneTraCnmActivity;

import app.belnetra.adapter.GlCnmAdapter;

public class CnmSearchWatcher implements TextWatcher {

    public final GlCnmAdapter filter;

    public CnmSearchWatcher(BelneTraCnmActivity activity, GlCnmAdapter filter) {

        this.filter = filter;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The whole current text is passed each time, not just the span that changed.
        new app.belnetra.adapter.GlCnmFilter(filter).filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
