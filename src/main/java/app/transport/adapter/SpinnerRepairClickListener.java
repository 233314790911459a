package app.transport.adapter;

import com.calnovik.general.CustomSpinner;

/**
 * The repair-method spinner of a "tidak sesuai" row: a choice changes nothing by itself; the row's
 * Save button (SaveClickListener) reads the spinner's position into the item.
 */
public class SpinnerRepairClickListener implements CustomSpinner.SelectionListener {

    public final MaintenanceDetailAdapter adapter;

    public SpinnerRepairClickListener(MaintenanceDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(int position) {
    }
}
