/*
 * Re-filters a FilterableBreakdownAdapter on every edit of the watched text, handing the adapter's
 * Filter the whole current text.
 */
package app.zaldara.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.zaldara.activity.NewBreakdownActivity;

import app.zaldara.adapter.FilterableBreakdownAdapter;

public class BreakdownSearchWatcher implements TextWatcher {

    public final FilterableBreakdownAdapter adapter;

    public BreakdownSearchWatcher(NewBreakdownActivity newBreakdownActivity, FilterableBreakdownAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    /**
     * Filter.filter runs asynchronously and drops earlier requests not yet run, so fast typing
     * settles on the latest text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //get filter from adapter
        this.adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        //do nothing
    }
}
