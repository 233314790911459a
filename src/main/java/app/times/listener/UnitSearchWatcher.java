/*
 * Text watcher that filters a GlDisposalFleetAdapter by the search text for the
 * TimesInputMyTimesheetNew screen; only onTextChanged does any work.
 */
package app.times.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.times.activity.TimesInputMyTimesheetNew;

import app.ui.list.GlDisposalFleetAdapter;

public class UnitSearchWatcher implements TextWatcher {
    public final GlDisposalFleetAdapter adapter;

    public UnitSearchWatcher(TimesInputMyTimesheetNew timesheet, GlDisposalFleetAdapter adapter){
        this.adapter = adapter;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Each change passes the whole current text, and the adapter's filter decides which units
        // match.
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
