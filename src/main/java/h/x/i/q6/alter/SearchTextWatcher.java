/*
 * TextWatcher that passes each change of the watched text to the PassengerAdapter's filter, so the
 * list narrows as the user types. Only onTextChanged acts; the before and after hooks are empty.
 */
package h.x.i.q6.alter;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.list.PassengerAdapter;

import com.calnovik.general.mtbu.alter.activity.InputUnitAlter;

public class SearchTextWatcher implements TextWatcher {
    public final PassengerAdapter filter;

    public SearchTextWatcher(InputUnitAlter alter, PassengerAdapter filter) {
        this.filter = filter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        filter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
