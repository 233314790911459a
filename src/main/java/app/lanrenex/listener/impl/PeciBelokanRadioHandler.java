/*
 * Stores a radio option's integer value as the Peci belokanScore, then calls Peci.uploadInspection
 * with the activity; a non-numeric value throws NumberFormatException before either step.
 */
package app.lanrenex.listener.impl;

import com.calnovik.general.jiep.three_ci.activity.Peci;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

import app.lanrenex.listener.RadioListener;

public class PeciBelokanRadioHandler implements RadioListener {

    public final Peci peci;

    public PeciBelokanRadioHandler(Peci peci) {
        this.peci = peci;
    }

    @Override public void onRadio(ClsRadio clsRadio) {
        peci.belokanScore = Integer.parseInt(clsRadio.getValue());
        Peci.uploadInspection(peci);
    }
}
