/*
 * Text watcher that passes each change in the mapping screen's search field to the
 * MekanikAdapter's filter, narrowing the mechanic list as the user types.
 */
package app.quarotix.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixMappingMekanik;

import app.dashboard.adapter.MekanikAdapter;

public class MappingFilterWatcher implements TextWatcher {
    public final MekanikAdapter filterable;

    public MappingFilterWatcher(QuarotixMappingMekanik mekanik, MekanikAdapter filterable) {
        this.filterable = filterable;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters on the whole current text on every change; start, before and count are not
        // needed.
        filterable.getFilter().filter(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
