/*
 * Stores the chosen radio value as the FciMudNew's permukaanFront and then recomputes that form's
 * score, so the total follows every change.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.FciMudNew;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class FciMudJRadioListener implements RadioListener {

    public final FciMudNew mud;

    public FciMudJRadioListener(FciMudNew mud) {
        this.mud = mud;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        // Integer.parseInt throws on a value that is not a decimal integer, and calculateScore is
        // then skipped.
        mud.permukaanFront = Integer.parseInt(radio.getValue());
        FciMudNew.calculateScore(mud);
    }
}
