/*
 * Parses a radio option's value as an integer into the FciTopsoil drainase score, then
 * recalculates the topsoil score; a non-numeric value throws NumberFormatException before anything
 * changes.
 */
package app.lanrenex.listener.impl;

import com.calnovik.general.jiep.three_ci.activity.FciTopsoil;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

import app.lanrenex.listener.RadioListener;

public class TopsoilDrainaseRadioHandler implements RadioListener {

    public final FciTopsoil topsoil;

    public TopsoilDrainaseRadioHandler(FciTopsoil topsoil) {
        this.topsoil = topsoil;
    }

    @Override public void onRadio(ClsRadio clsRadio) {
        topsoil.drainase = Integer.parseInt(clsRadio.getValue());
        FciTopsoil.calculateScore(topsoil);
    }
}
