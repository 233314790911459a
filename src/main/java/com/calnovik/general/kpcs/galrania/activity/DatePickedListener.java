/*
 * Handles the date chosen in the plan-repair picker: it writes year, month and day into the
 * problem screen's shared calendar, then shows that date in the plan-repair field as yyyy-MM-dd.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final PlanRepairClickListener planRepairListener;
    public DatePickedListener(PlanRepairClickListener planRepairListener){
        super();
        this.planRepairListener = planRepairListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        planRepairListener.inputListener.activity.calendar.set(Calendar.YEAR, year);
        // Picker months are zero-based like Calendar.MONTH, so no adjustment is needed; month 2 is
        // formatted as 03.
        planRepairListener.inputListener.activity.calendar.set(Calendar.MONTH, month);
        planRepairListener.inputListener.activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        planRepairListener.dateField.setText(new SimpleDateFormat("yyyy-MM-dd").format(planRepairListener.inputListener.activity.calendar.getTime()));
    }
}
