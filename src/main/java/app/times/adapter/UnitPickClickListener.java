/*
 * Applies a unit chosen in UnitSelectAdapter's list to the TimesInputDataHeaderNew screen, reached
 * through its static instance. It stores the unit's equipment class in spareText and puts the unit
 * number into etUnit. It then dismisses unitPopup and sets popupState to "0". The screen instance
 * and its popup must exist when the tap happens.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNew;
import com.calnovik.onepama.table.general.tbl_times_r_unit;

public class UnitPickClickListener implements View.OnClickListener {

    public final tbl_times_r_unit unit;

    public UnitPickClickListener(UnitSelectAdapter adapter, tbl_times_r_unit unit) {
        this.unit = unit;
    }

    @Override
    public void onClick(View view) {
        TimesInputDataHeaderNew instance = TimesInputDataHeaderNew.instance;
        String unitNo = unit.getUnit();
        String remark = unit.getEgi();
        instance.spareText = unit.getEqclass();
        instance.etUnit.setText(unitNo);
        try {
            if (instance.spareText.toLowerCase().contains("")) {

            }
        }catch (Exception e){

        }
        instance.unitPopup.dismiss();
        instance.popupState = "0";
    }
}
