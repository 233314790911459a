/*
 * Stores the radio choice in Dci.penerangan after parsing it to an int, then calls
 * Dci.calculateScore; an unparsable value throws, so neither the field nor the score changes.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.Dci;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class DciNRadioListener implements RadioListener {

    public final Dci activity;

    public DciNRadioListener(Dci activity){
        this.activity=activity;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        activity.penerangan = Integer.parseInt(radio.getValue());
        Dci.calculateScore(activity);
    }

}
