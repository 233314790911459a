/*
 * Applies a tapped unit to the active DayworkAddUnit screen. It copies the unit's EGI,
 * description, district and unit number into a fresh record, writes the unit number and EGI into
 * that screen's fields, and closes the screen's unit popup.
 */
package app.daywork.adapter;

import android.view.View;

import com.calnovik.general.baya.daywork.activity.DayworkAddUnit;
import com.calnovik.onepama.table.general.tbl_dw_unit_timesheet;

public class UnitTimesheetClickListener implements View.OnClickListener {
    public final UnitTimesheetAdapter holder;
    public final int position;
    public UnitTimesheetClickListener(UnitTimesheetAdapter holder, int position){
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        tbl_dw_unit_timesheet currentUnit = new tbl_dw_unit_timesheet();
        currentUnit.setEgi(holder.units.get(position).getEgi());
        currentUnit.setDesc(holder.units.get(position).getDesc());
        currentUnit.setDistrict(holder.units.get(position).getDistrict());
        currentUnit.setUnit_no(holder.units.get(position).getUnit_no());
        // Relies on the static activeInstance pointing at the current screen; if it is null, the
        // calls below throw.
        DayworkAddUnit activity = DayworkAddUnit.activeInstance;
        activity.unitNumberView.setText(currentUnit.getUnit_no());
        activity.egiView.setText(currentUnit.getEgi());
        activity.unitPopup.dismiss();
    }
}
