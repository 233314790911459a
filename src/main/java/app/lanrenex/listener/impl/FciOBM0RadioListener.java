/*
 * Copies each radio choice into FciOBNew.materialValue as an int and then recalculates; a
 * non-numeric value throws, leaving the field unchanged and skipping the recalculation.
 */
package app.lanrenex.listener.impl;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.activity.FciOBNew;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

public class FciOBM0RadioListener implements RadioListener {

    public final FciOBNew activity;

    public FciOBM0RadioListener(FciOBNew activity){
        this.activity=activity;
    }

    @Override
    public void onRadio(ClsRadio radio) {
        activity.materialValue = Integer.parseInt(radio.getValue());
        FciOBNew.recalculateInspectionValue(activity);
    }
}
