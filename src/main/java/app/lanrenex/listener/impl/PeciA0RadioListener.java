/*
 * Parses each radio choice as an int into Peci.kebocoranScore and then calls
 * Peci.uploadInspection, so every change of this option is followed by that call.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.Peci;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class PeciA0RadioListener implements RadioListener {

    public final Peci activity;

    public PeciA0RadioListener(Peci activity){
        this.activity=activity;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        activity.kebocoranScore = Integer.parseInt(radio.getValue());
        Peci.uploadInspection(activity);
    }
}
