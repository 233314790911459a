/*
 * Parses a radio option's value as an integer into the DciMud lebarDisposal score, then
 * recalculates the inspection value; a non-numeric value throws NumberFormatException before
 * anything changes.
 */
package app.lanrenex.listener.impl;

import com.calnovik.general.jiep.three_ci.activity.DciMud;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

import app.lanrenex.listener.RadioListener;

public class MudLebarDisposalRadioHandler implements RadioListener {

    public final DciMud mud;

    public MudLebarDisposalRadioHandler(DciMud mud) {
        this.mud = mud;
    }

    @Override public void onRadio(ClsRadio clsRadio) {
        mud.lebarDisposal = Integer.parseInt(clsRadio.getValue());
        DciMud.calculateInspectionValue(mud);
    }
}
