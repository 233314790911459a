/*
 * Click listener that abandons a pending mechanic choice: it clears the screen's pending and extra
 * values, dismisses its mechanic popup and sets popupOpen back to "0".
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixMappingMekanik;

public class MappingResetListener implements View.OnClickListener {

    public final QuarotixMappingMekanik mekanik;

    public MappingResetListener(QuarotixMappingMekanik mekanik) {
        this.mekanik = mekanik;
    }

    @Override
    public void onClick(View view) {
        mekanik.pendingText = "";     //resetting pending value
        mekanik.extraValue = "";
        mekanik.mechanicPopup.dismiss();
        mekanik.popupOpen = "0";
    }
}
