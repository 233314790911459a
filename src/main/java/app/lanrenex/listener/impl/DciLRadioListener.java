/*
 * Stores the chosen radio value as the Dci's drainase and recomputes that Dci's score right away,
 * so the total follows every change.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.Dci;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class DciLRadioListener implements RadioListener {

    public final Dci dci;

    public DciLRadioListener(Dci dci) {
        this.dci = dci;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        // A value that is not a decimal integer throws here, and the score is then not recomputed.
        dci.drainase = Integer.parseInt(radio.getValue());
        Dci.calculateScore(dci);
    }
}
