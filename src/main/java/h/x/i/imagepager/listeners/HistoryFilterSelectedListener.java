/*
 * Spinner listener for the history screen's month choice. It copies the selected month into the
 * HistoryTSMI screen and reloads its data once a real year and month are both chosen.
 */
package h.x.i.imagepager.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.tsmi.activity.HistoryTSMI;

public class HistoryFilterSelectedListener implements AdapterView.OnItemSelectedListener {
    final public HistoryTSMI tsmi;

    public HistoryFilterSelectedListener(HistoryTSMI tsmi) {
        super();
        this.tsmi = tsmi;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the spinner on the screen rather than the position argument, so the value is the
        // item's toString text.
        tsmi.month = tsmi.monthSpinner.getSelectedItem().toString();

        // Fetches only when the year is non-empty and neither value is the "-Pilih-" entry. For
        // example, year "-Pilih-" with month "Mei" does nothing.
        if (!TextUtils.isEmpty(tsmi.year) && !tsmi.year.equals("-Pilih-") && !tsmi.month.equals("-Pilih-")) {
            tsmi.getData();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //NOOP
    }
}
