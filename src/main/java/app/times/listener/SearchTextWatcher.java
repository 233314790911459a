/*
 * TextWatcher that filters a P2hUnitPickAdapter as the user types. Each change passes the whole
 * current text to the adapter's Filter, which filters off the UI thread. The activity argument is
 * not stored.
 */
package app.times.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.times.activity.TimesP2HApproval;

import app.times.adapter.P2hUnitPickAdapter;

public class SearchTextWatcher implements TextWatcher
{
    public final P2hUnitPickAdapter filterHost;

    public SearchTextWatcher(TimesP2HApproval timesP2HApproval, P2hUnitPickAdapter unitPickAdapter2) {
        this.filterHost = unitPickAdapter2;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        filterHost.getFilter().filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
