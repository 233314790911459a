/*
 * Stores the picked bench-height radio value as an integer on FciTopsoil, then recomputes its
 * score. A non-numeric value throws from parseInt before the recompute.
 */
package app.lanrenex.listener.impl;

import com.calnovik.general.jiep.three_ci.activity.FciTopsoil;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;
import app.lanrenex.listener.RadioListener;

public class TopsoilTinggiJenjangRadioListener implements RadioListener {
  public final FciTopsoil topsoil;

  public TopsoilTinggiJenjangRadioListener(FciTopsoil topsoil) {
    this.topsoil = topsoil;
  }

  @Override
  public void onRadio(ClsRadio radio) {
    this.topsoil.tinggiJenjang = Integer.parseInt(radio.getValue());
    FciTopsoil.calculateScore(this.topsoil);
  }
}
