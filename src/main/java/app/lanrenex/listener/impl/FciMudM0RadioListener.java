/*
 * Writes the radio choice, parsed with Integer.parseInt, to FciMudNew.material and then reruns
 * FciMudNew.calculateScore; a non-numeric value throws, so the field keeps its old value and no
 * rescoring happens.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.FciMudNew;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class FciMudM0RadioListener implements RadioListener {

    public final FciMudNew activity;

    public FciMudM0RadioListener(FciMudNew activity){
        this.activity=activity;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        activity.material = Integer.parseInt(radio.getValue());
        FciMudNew.calculateScore(activity);
    }
}
