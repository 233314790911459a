/*
 * Filters the lost-time pick list as the user types. On each text change it builds a new
 * LosttimeFilter for the stored adapter and filters by the full current text. The activity
 * argument is not kept.
 */
package app.times.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.times.activity.TimesDelay;

import app.times.adapter.LosttimePickAdapter;

public class LosttimeSearchWatcher implements TextWatcher {
    public final LosttimePickAdapter adapter;

    public LosttimeSearchWatcher(TimesDelay activity, LosttimePickAdapter theAdapter) {
        this.adapter = theAdapter;
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
        adapter.new LosttimeFilter(adapter).filter(cs);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
