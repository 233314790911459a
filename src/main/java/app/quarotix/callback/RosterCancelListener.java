/*
 * Cancel handler for the roster popup: it clears the selected district and period to empty
 * strings, dismisses mekanikPopup and sets popupMode to "0".
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.FormRosterPerMekanik;

public class RosterCancelListener implements android.view.View.OnClickListener {

    public final FormRosterPerMekanik mekanik;

    public RosterCancelListener(FormRosterPerMekanik mekanik) {

        this.mekanik = mekanik;
    }

    @Override
    public void onClick(View view) {
        mekanik.selectedDistrict = "";
        mekanik.selectedPeriode = "";
        mekanik.mekanikPopup.dismiss();
        mekanik.popupMode = "0";
    }
}
