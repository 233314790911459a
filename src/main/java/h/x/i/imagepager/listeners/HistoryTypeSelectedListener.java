/*
 * Spinner listener that copies the selected year into HistoryTSMI and reloads data whenever the
 * year is not the "-Pilih-" entry, whatever the month holds.
 */
package h.x.i.imagepager.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.tsmi.activity.HistoryTSMI;

public class HistoryTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final public HistoryTSMI tsmi;

    public HistoryTypeSelectedListener(HistoryTSMI tsmi) {
        super();
        this.tsmi = tsmi;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The value comes from yearSpinner even though this class is tied to a type selection.
        tsmi.year = tsmi.yearSpinner.getSelectedItem().toString();

        // Unlike the month listener, this does not check the month, so getData can run while the
        // month is still "-Pilih-".
        if (!tsmi.year.equals("-Pilih-")) {
            tsmi.getData();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //NOOP
    }
}
