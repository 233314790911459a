/*
 * Stores the picked safety-berm radio value as an integer on SoilStockpileNew, then recomputes the
 * inspection value with it. A non-numeric value makes parseInt throw before the recompute.
 */
package app.lanrenex.listener.impl;

import com.calnovik.general.jiep.three_ci.activity.SoilStockpileNew;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;
import app.lanrenex.listener.RadioListener;

public class SoilStockpileSafetyBermRadioListener implements RadioListener {
  public final SoilStockpileNew stockpile;

  public SoilStockpileSafetyBermRadioListener(SoilStockpileNew ssn) {
    this.stockpile = ssn;
  }

  @Override
  public void onRadio(ClsRadio radio) {
    this.stockpile.safetyBermInt = Integer.parseInt(radio.getValue());
    SoilStockpileNew.calculateInspectValue(this.stockpile);
  }
}
