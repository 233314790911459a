/*
 * Applies a unit picked from the unit list to the TimesInputDataHeader screen. It fills the unit
 * field, pendingValue and extraValue from the tbl_times_r_unit row, then calls loadHmAkhir and
 * closes the unit popup.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;
import com.calnovik.onepama.table.general.tbl_times_r_unit;

public class SelectUnitListener implements View.OnClickListener {

    public final tbl_times_r_unit unit;

    public SelectUnitListener(UnitPickAdapter adapter, tbl_times_r_unit unit) {
        this.unit = unit;
    }

    @Override
    public void onClick(View v) {
        // Uses the static header instance; the local unit string shadows the field of the same
        // name.
        TimesInputDataHeader header = TimesInputDataHeader.instance;
        String unit = this.unit.getUnit();
        String egi = this.unit.getEgi();

        // The equipment class goes into pendingValue and the egi into extraValue on the header
        // screen.
        header.pendingValue = this.unit.getEqclass();
        header.extraValue = egi;
        header.unitEdit.setText(unit);
        // loadHmAkhir runs after the unit text and both values are set, and pickerState is reset
        // to "0" only after the popup is dismissed.
        header.loadHmAkhir();
        header.unitPopup.dismiss();
        header.pickerState = "0";
    }
}
