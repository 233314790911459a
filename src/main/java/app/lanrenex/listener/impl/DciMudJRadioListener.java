/*
 * Parses each radio choice as an int into DciMud.tinggiBench and then recalculates through
 * DciMud.calculateInspectionValue, which therefore sees the newly stored value.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.DciMud;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class DciMudJRadioListener implements RadioListener {

    public final DciMud activity;

    public DciMudJRadioListener(DciMud activity){
        this.activity=activity;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        // Integer.parseInt throws NumberFormatException for a non-numeric value, leaving the field
        // unchanged.
        activity.tinggiBench = Integer.parseInt(radio.getValue());
        DciMud.calculateInspectionValue(activity);
    }
}
