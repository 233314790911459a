/*
 * Applies a unit picked from a popup list to the drilling header screen: the unit name goes into
 * unitEdit, the popup is dismissed and pickerState is reset to "0".
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDayDrilling;
import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;

public class DrillingUnitClickListener implements View.OnClickListener{
    public final ClsTimesRUnit unitModel;

    public DrillingUnitClickListener(ClsUnitPickAdapter adapter, ClsTimesRUnit unitModel) {
        this.unitModel = unitModel;
    }

    @Override
    public void onClick(View v) {
        // Works through the static instance of TimesInputDataHeaderNewDayDrilling, which must be
        // set while its popup is open.
        TimesInputDataHeaderNewDayDrilling activity = TimesInputDataHeaderNewDayDrilling.instance;
        String unit = unitModel.getUnit();
        unitModel.getEgi();
        unitModel.getEqclass();
        activity.unitEdit.setText(unit);
        activity.popupWindow.dismiss();
        activity.pickerState = "0";
    }
}
