/*
 * Parses a radio option's value as an integer into the FciOBNew lebarValue field, then runs the
 * static recalculation of the inspection value; a non-numeric value throws NumberFormatException
 * before anything changes.
 */
package app.lanrenex.listener.impl;

import com.calnovik.general.jiep.three_ci.activity.FciOBNew;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;

import app.lanrenex.listener.RadioListener;

public class FobnLebarRadioHandler implements RadioListener {

    public final FciOBNew fobn;

    public FobnLebarRadioHandler(FciOBNew fobn) {
        this.fobn = fobn;
    }

    @Override public void onRadio(ClsRadio clsRadio) {
        fobn.lebarValue = Integer.parseInt(clsRadio.getValue());
        FciOBNew.recalculateInspectionValue(fobn);
    }
}
