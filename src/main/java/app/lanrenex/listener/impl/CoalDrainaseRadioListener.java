/*
 * Stores the picked drainage radio value as an integer on the FciCoal screen and recomputes its
 * score. A value that is not numeric makes parseInt throw, and no recompute happens.
 */
package app.lanrenex.listener.impl;

import com.calnovik.general.jiep.three_ci.activity.FciCoal;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;
import app.lanrenex.listener.RadioListener;

public class CoalDrainaseRadioListener implements RadioListener {
  public final FciCoal coal;

  public CoalDrainaseRadioListener(FciCoal coal) {
    this.coal = coal;
  }

  @Override
  public void onRadio(ClsRadio radio) {
    this.coal.drainaseScore = Integer.parseInt(radio.getValue());
    FciCoal.calculateScore(this.coal);
  }
}
