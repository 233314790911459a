/*
 * Parses each radio choice as an int into LandClearingNew.patokCount, then calls
 * LandClearingNew.calculatePercentage so the percentage is recomputed from the updated count.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.LandClearingNew;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class LandClearingYRadioListener implements RadioListener {

    public final LandClearingNew activity;

    public LandClearingYRadioListener(LandClearingNew activity){
        this.activity=activity;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        activity.patokCount = Integer.parseInt(radio.getValue());
        LandClearingNew.calculatePercentage(activity);
    }
}
