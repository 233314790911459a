/*
 * Stores a row's lock switch state in the lock_geser flag of the tyre pressure record whose serial
 * number matches that row, saving at once. The row is the one at the position given at
 * construction in the adapter's tyre_presture list.
 */
package app.tca.adapter;

import android.widget.CompoundButton;

import com.orm.SugarRecord;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;

public class SliderLockListener implements CompoundButton.OnCheckedChangeListener {

    public final IxvoBexAdapter parent;
    public final int position;

    public SliderLockListener(IxvoBexAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is true only while the user is touching the button, so state set from code
        // during binding is not saved.
        if(buttonView.isPressed()){
            if(buttonView.isChecked()){
                // Only records with updatedetailsaving '1' are searched and the first match
                // changed; get(0) throws if none matches.
                Tbl_m_tyre_pressure saved = SugarRecord.find(Tbl_m_tyre_pressure.class,
                        "updatedetailsaving = '1' AND serialnumber = ?",
                        parent.tyre_presture.get(position).serial_number).get(0);
                saved.setLock_geser(true);
                saved.save();
            }
            else{
                Tbl_m_tyre_pressure saved = SugarRecord.find(Tbl_m_tyre_pressure.class,
                        "updatedetailsaving = '1' AND serialnumber = ?",
                        parent.tyre_presture.get(position).serial_number).get(0);
                saved.setLock_geser(false);
                saved.save();
            }
        }
    }
}
