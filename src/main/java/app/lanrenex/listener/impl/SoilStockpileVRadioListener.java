/*
 * Stores the chosen radio value as the SoilStockpileNew's jarakDumpingInt and then recalculates
 * its inspection value, so the total follows every change.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.SoilStockpileNew;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class SoilStockpileVRadioListener implements RadioListener {

    public final SoilStockpileNew soilStockpile;

    public SoilStockpileVRadioListener(SoilStockpileNew soilStockpile) {
        this.soilStockpile = soilStockpile;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        // A value that is not a decimal integer throws here, and calculateInspectValue is then
        // skipped entirely.
        soilStockpile.jarakDumpingInt = Integer.parseInt(radio.getValue());
        SoilStockpileNew.calculateInspectValue(soilStockpile);
    }
}
