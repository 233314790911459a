/*
 * Stores each radio choice as an int in StockpileNew.lebarJalanValue, then calls
 * StockpileNew.recalcPercentage so the percentage is rebuilt from the updated field.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.StockpileNew;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class StockpileK0RadioListener implements RadioListener {

    public final StockpileNew activity;

    public StockpileK0RadioListener(StockpileNew activity){
        this.activity=activity;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        activity.lebarJalanValue = Integer.parseInt(radio.getValue());
        StockpileNew.recalcPercentage(activity);
    }
}
