/*
 * Writes the radio choice, parsed to an int, into Dci.jarakDumping, then reruns
 * Dci.calculateScore; a value such as "3" becomes 3 before scoring.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.Dci;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class DciPRadioListener implements RadioListener {

    public final Dci activity;

    public DciPRadioListener(Dci activity){
        this.activity=activity;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        activity.jarakDumping = Integer.parseInt(radio.getValue());
        Dci.calculateScore(activity);
    }

}
