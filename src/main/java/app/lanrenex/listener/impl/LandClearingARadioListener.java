/*
 * Stores the chosen radio value as the LandClearingNew's hasilCount and then recalculates its
 * percentage, so the displayed figure follows every change.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.LandClearingNew;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class LandClearingARadioListener implements RadioListener {

    public final LandClearingNew landClearing;

    public LandClearingARadioListener(LandClearingNew landClearing) {
        this.landClearing = landClearing;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        // A value that is not a decimal integer throws here, and calculatePercentage is then
        // skipped.
        landClearing.hasilCount = Integer.parseInt(radio.getValue());
        LandClearingNew.calculatePercentage(landClearing);
    }
}
