/*
 * TextWatcher that filters a MekanikAdapter as the user types: each text change passes the full
 * current text to the adapter's Filter.
 */
package app.quarotix.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.quarotix.activity.FormRosterPerMekanik;

import app.dashboard.adapter.MekanikAdapter;

public class RosterSearchWatcher implements TextWatcher {

    private final MekanikAdapter filterAdapter;

    public RosterSearchWatcher(FormRosterPerMekanik activity, MekanikAdapter filterAdapter) {
        this.filterAdapter = filterAdapter;
    }

    /**
     * Filter.filter runs its filtering off the UI thread and posts the results back, so fast
     * typing queues requests rather than blocking input.
     */
    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // When user changed the Text
        filterAdapter.getFilter().filter(cs);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

}
