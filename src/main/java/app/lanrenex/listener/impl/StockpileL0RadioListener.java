/*
 * Parses each radio choice into StockpileNew.permukaanAreaValue and reruns
 * StockpileNew.recalcPercentage; a non-numeric value throws, so the field and percentage stay
 * unchanged.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.StockpileNew;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class StockpileL0RadioListener implements RadioListener{

    public final StockpileNew activity;

    public StockpileL0RadioListener(StockpileNew activity){
        this.activity=activity;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        activity.permukaanAreaValue = Integer.parseInt(radio.getValue());
        StockpileNew.recalcPercentage(activity);
    }
}
