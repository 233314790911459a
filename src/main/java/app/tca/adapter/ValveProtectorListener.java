/*
 * Copies a row's valve protector check into the valve_protector flag of the tyre pressure record
 * matching that row's serial number, then saves it. The row is read from the adapter's
 * tyre_presture list at the position set at construction.
 */
package app.tca.adapter;

import android.widget.CompoundButton;

import com.orm.SugarRecord;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;

public class ValveProtectorListener implements CompoundButton.OnCheckedChangeListener {

    public final IxvoBexAdapter parent;
    public final int position;

    public ValveProtectorListener(IxvoBexAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reacts only while the user presses the button, so checked state set from code without a
        // press is not written.
        if(buttonView.isPressed()){
            if(buttonView.isChecked()){
                // Looks only at records with updatedetailsaving '1' and updates the first found;
                // get(0) throws if nothing matches.
                Tbl_m_tyre_pressure saved = SugarRecord.find(Tbl_m_tyre_pressure.class,
                        "updatedetailsaving = '1' AND serialnumber = ?",
                        parent.tyre_presture.get(position).serial_number).get(0);
                saved.setValve_protector(true);
                saved.save();
            }
            else{
                Tbl_m_tyre_pressure saved = SugarRecord.find(Tbl_m_tyre_pressure.class,
                        "updatedetailsaving = '1' AND serialnumber = ?",
                        parent.tyre_presture.get(position).serial_number).get(0);
                saved.setValve_protector(false);
                saved.save();
            }
        }
    }
}
