/*
 * Parses each radio choice as an int into SoilStockpileNew.permukaanAreaInt and then calls
 * SoilStockpileNew.calculateInspectValue, ordered so the calculation reads the newly stored value.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.SoilStockpileNew;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class SoilStockpileP0RadioListener implements RadioListener{

    public final SoilStockpileNew activity;

    public SoilStockpileP0RadioListener(SoilStockpileNew activity){
        this.activity=activity;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        activity.permukaanAreaInt = Integer.parseInt(radio.getValue());
        SoilStockpileNew.calculateInspectValue(activity);
    }
}
