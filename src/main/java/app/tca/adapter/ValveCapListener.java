/*
 * Saves a row's valve cap check into the valve_cap flag of the tyre pressure record with that
 * row's serial number, as soon as it changes. The row comes from the adapter's tyre_presture list
 * at the position given at construction.
 */
package app.tca.adapter;

import android.widget.CompoundButton;

import com.orm.SugarRecord;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;

public class ValveCapListener implements CompoundButton.OnCheckedChangeListener {

    public final IxvoBexAdapter parent;
    public final int position;

    public ValveCapListener(IxvoBexAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked changes made from code while the button isn't pressed, such as during binding,
        // skip the save.
        if(buttonView.isPressed()){
            if(buttonView.isChecked()){
                // Limited to records with updatedetailsaving '1'; the first match is updated, and
                // get(0) throws if the search is empty.
                Tbl_m_tyre_pressure saved = SugarRecord.find(Tbl_m_tyre_pressure.class,
                        "updatedetailsaving = '1' AND serialnumber = ?",
                        parent.tyre_presture.get(position).serial_number).get(0);
                saved.setValve_cap(true);
                saved.save();
            }
            else{
                Tbl_m_tyre_pressure saved = SugarRecord.find(Tbl_m_tyre_pressure.class,
                        "updatedetailsaving = '1' AND serialnumber = ?",
                        parent.tyre_presture.get(position).serial_number).get(0);
                saved.setValve_cap(false);
                saved.save();
            }
        }
    }
}
