/*
 * Spinner listener that copies the selected item's text into cancelReason on
 * CencelPreventiveMaintenance each time the selection changes.
 */
package app.zaldara.listeners;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.zaldara.activity.CencelPreventiveMaintenance;

public class MaintenanceSpinnerListener implements CustomSpinner.SelectionListener {
    public final CencelPreventiveMaintenance maintenance;

    public MaintenanceSpinnerListener(CencelPreventiveMaintenance maintenance) {
        this.maintenance = maintenance;
    }

    @Override
    public void onItemSelected(int position) {
        // The text is read from the spinner's current selection through toString(), not looked up
        // by position.
        maintenance.cancelReason = maintenance.transactionTypeSpinner.getSelectedItem().toString();
    }
}
