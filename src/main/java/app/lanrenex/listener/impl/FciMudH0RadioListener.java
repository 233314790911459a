/*
 * Parses each radio choice into FciMudNew.tinggiJenjang and then calls FciMudNew.calculateScore,
 * which runs after the assignment and so reads the new value.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.FciMudNew;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class FciMudH0RadioListener implements RadioListener {

    public final FciMudNew activity;

    public FciMudH0RadioListener(FciMudNew activity){
        this.activity=activity;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        activity.tinggiJenjang = Integer.parseInt(radio.getValue());
        FciMudNew.calculateScore(activity);
    }
}
