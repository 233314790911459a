/*
 * Stores the chosen radio value as the FciCoal's kontaminasiScore and then recomputes that
 * FciCoal's score, so the total follows every change.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.FciCoal;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class FciCoalERadioListener implements RadioListener {

    public final FciCoal coal;

    public FciCoalERadioListener(FciCoal coal) {
        this.coal = coal;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        // Integer.parseInt throws on a value that is not a decimal integer, and calculateScore is
        // then skipped.
        coal.kontaminasiScore = Integer.parseInt(radio.getValue());
        FciCoal.calculateScore(coal);
    }
}
