/*
 * Saves the air-added flag of one tyre pressure record when the user ticks or clears a check box
 * in an IxvoBexAdapter row. The serial number comes from the adapter's tyre_presture list at the
 * captured position. The matching stored record is then loaded, updated and saved.
 */
package app.tca.adapter;

import android.widget.CompoundButton;

import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;

public class AirAddCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int position;
    public final IxvoBexAdapter parent;

    public AirAddCheckListener(IxvoBexAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton ccb, boolean isChecked) {
        // Only user touches count, so setChecked calls made while a row is bound do not write to
        // the database.
        if (ccb.isPressed()) {
            if (ccb.isChecked()) {
                // Uses the first record with updatedetailsaving '1' for this serial; if none
                // matches, get(0) throws.
                Object pressure = com.orm.SugarRecord.find(Tbl_m_tyre_pressure.class, "updatedetailsaving = '1' AND serialnumber = ?", parent.tyre_presture.get(position).serial_number).get(0);
                ((Tbl_m_tyre_pressure) pressure).setTambah_angin(true);
                ((Tbl_m_tyre_pressure) pressure).save();
            } else {
                Object pressure = com.orm.SugarRecord.find(Tbl_m_tyre_pressure.class, "updatedetailsaving = '1' AND serialnumber = ?", parent.tyre_presture.get(position).serial_number).get(0);
                ((Tbl_m_tyre_pressure) pressure).setTambah_angin(false);
                ((Tbl_m_tyre_pressure) pressure).save();
            }
        }
    }
}
