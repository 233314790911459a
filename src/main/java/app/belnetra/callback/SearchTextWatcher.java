/*
 * Refilters the GlImmAdapter list on each text change. onTextChanged hands the current text to a
 * GlImmFilter built over the adapter, and the before and after hooks do nothing. Only the adapter
 * is kept from the constructor arguments.
 */
package app.belnetra.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.belnetra.activity.BelneTraImmActivity;

import app.belnetra.adapter.GlImmAdapter;

public class SearchTextWatcher implements TextWatcher {

    public final GlImmAdapter adapter ;
    public SearchTextWatcher(BelneTraImmActivity p, GlImmAdapter glImmAdapter) {
        adapter = glImmAdapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //do nothing
    }

    /**
     * s holds the whole current text, not just the changed span, so each filter pass sees the full
     * query.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // a new filter instance is created for every change
        new app.belnetra.adapter.GlImmFilter(adapter).filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        //do nothing
    }
}
