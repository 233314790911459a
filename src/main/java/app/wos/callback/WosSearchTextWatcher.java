/*
 * Filters the unit list on the create-WO screen as the user types. Each text change builds a new
 * UnitLocFilter over the adapter and runs it with the full current text. Only the adapter is kept;
 * the activity argument is not stored.
 */
package app.wos.callback;

import android.text.Editable;
import android.text.TextWatcher;

import app.mapping.adapter2.WosUnitLocAdapter;

import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;

public class WosSearchTextWatcher implements TextWatcher {
    private final WosUnitLocAdapter textFilter;

    public WosSearchTextWatcher(WosCreateWOActivity activity, WosUnitLocAdapter textFilter) {
        this.textFilter = textFilter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The whole current text is passed on each change, not just the changed range, so the
        // before and after hooks need no work.
        app.mapping.adapter2.UnitLocFilter filter = new app.mapping.adapter2.UnitLocFilter(textFilter);
        filter.filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
