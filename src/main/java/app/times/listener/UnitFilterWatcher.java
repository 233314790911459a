/*
 * Text watcher that drives the unit search box of four different unit-picking popups. It forwards
 * each text change to the adapter's Filter. Each constructor takes a host screen and that screen's
 * adapter type but keeps only the adapter, as a Filterable. The typing behaviour is therefore the
 * same whichever adapter class backs the list.
 */
package app.times.listener;

import android.text.Editable;
import android.text.TextWatcher;

import android.widget.Filterable;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNew;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDay;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDayDrilling;
import com.calnovik.general.mtbu.times.activity.TimesP2HNewDay;

import app.times.adapter.ClsUnitPickAdapter;
import app.times.adapter.UnitAdapter;
import app.times.adapter.UnitListAdapter;
import app.times.adapter.UnitSelectAdapter;

public class UnitFilterWatcher implements TextWatcher {
    public final Filterable filterTarget;

    /**
     * The day header form's unit popup.
     */
    public UnitFilterWatcher(TimesInputDataHeaderNewDay dayFragment, UnitListAdapter unitAdapter) {
        filterTarget = unitAdapter;
    }

    /** The P2H form's unit popup. */
    public UnitFilterWatcher(TimesP2HNewDay day, UnitAdapter unitAdapter) {
        filterTarget = unitAdapter;
    }

    /** The older header form's unit popup. */
    public UnitFilterWatcher(TimesInputDataHeaderNew header, UnitSelectAdapter unitAdapter) {
        filterTarget = unitAdapter;
    }

    /** The drilling header form's unit popup. */
    public UnitFilterWatcher(TimesInputDataHeaderNewDayDrilling drilling, ClsUnitPickAdapter unitAdapter) {
        filterTarget = unitAdapter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Passes the whole current text, not just the changed slice. Android's Filter does its
        // filtering off the UI thread and publishes the results back to the adapter.
        filterTarget.getFilter().filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
