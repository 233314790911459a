/*
 * Applies a unit picked from UnitAdapter's list to the active TimesP2HNewDay screen. It writes the
 * unit code into the equipment field, dismisses the unit popup, sets the popup flag to "0" and
 * reloads the screen's data.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2HNewDay;
import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;

public class UnitPickListener implements View.OnClickListener {
    public final ClsTimesRUnit unit;

    public UnitPickListener(UnitAdapter adapter, ClsTimesRUnit unit) {
        this.unit = unit;
    }

    @Override
    public void onClick(View v) {
        // activeInstance must be set before any click, or the field access below throws.
        TimesP2HNewDay activity = TimesP2HNewDay.activeInstance;
        activity.equipNoEdit.setText(unit.getUnit());
        activity.unitPopup.dismiss();
        activity.popupOpenFlag = "0";
        activity.readData();
    }
}
