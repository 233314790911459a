/*
 * Filters the unit timesheet adapter as the user types. Only the adapter is kept from the
 * constructor.
 */
package app.daywork.siteinstruction;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.baya.daywork.activity.DayworkAddUnit;

import app.daywork.adapter.UnitTimesheetAdapter;

public class UnitSearchWatcher implements TextWatcher {

    private final UnitTimesheetAdapter adapter;

    public UnitSearchWatcher(DayworkAddUnit activity, UnitTimesheetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each change creates a new UnitTimesheetFilter, an inner class of the adapter, and
        // filters with the full current text. Filter does the matching off the main thread.
        adapter.new UnitTimesheetFilter(adapter).filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
