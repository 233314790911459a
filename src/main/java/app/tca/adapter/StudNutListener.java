/*
 * Writes a row's stud nut check into the stud_nut flag of the matching tyre pressure record and
 * saves it right away. The row is found by the position fixed at construction in the adapter's
 * tyre_presture list.
 */
package app.tca.adapter;

import android.widget.CompoundButton;

import com.orm.SugarRecord;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;

public class StudNutListener implements CompoundButton.OnCheckedChangeListener {

    public final IxvoBexAdapter parent;
    public final int position;

    public StudNutListener(IxvoBexAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The pressed check limits saving to user taps; a setChecked call from code while the
        // button is not pressed is ignored.
        if(buttonView.isPressed()){
            if(buttonView.isChecked()){
                // The search covers only records with updatedetailsaving '1' and changes the first
                // hit; get(0) throws when there is none.
                Tbl_m_tyre_pressure saved = SugarRecord.find(Tbl_m_tyre_pressure.class,
                        "updatedetailsaving = '1' AND serialnumber = ?",
                        parent.tyre_presture.get(position).serial_number).get(0);
                saved.setStud_nut(true);
                saved.save();
            }
            else{
                Tbl_m_tyre_pressure saved = SugarRecord.find(Tbl_m_tyre_pressure.class,
                        "updatedetailsaving = '1' AND serialnumber = ?",
                        parent.tyre_presture.get(position).serial_number).get(0);
                saved.setStud_nut(false);
                saved.save();
            }
        }
    }
}
