/*
 * Filters the technician list as the user types: every change hands the whole current text to the
 * adapter's filter, which does the filtering itself. Only the adapter is kept, and the before and
 * after hooks do nothing.
 */
package app.zaldara.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.zaldara.activity.PengalihanAssigmentActivity;

import app.zaldara.adapter.TechnicianAssignAdapter;

public class FilterTextWatcher implements TextWatcher {
    public final TechnicianAssignAdapter adapter;

    public FilterTextWatcher(PengalihanAssigmentActivity activity, TechnicianAssignAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
