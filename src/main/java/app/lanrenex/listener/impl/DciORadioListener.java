/*
 * Parses each radio choice into Dci.jumlahFleet and calls Dci.calculateScore afterwards, so the
 * score is recomputed from the field value just written.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.Dci;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class DciORadioListener implements RadioListener {

    public final Dci activity;

    public DciORadioListener(Dci activity){
        this.activity=activity;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        activity.jumlahFleet = Integer.parseInt(radio.getValue());
        Dci.calculateScore(activity);
    }

}
