/*
 * Opens a date picker for the plan-repair field, starting on the date held in the problem screen's
 * shared calendar. The chosen date goes to DatePickedListener, which updates that calendar and
 * dateField.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.calnovik.onepama.general.R;

import java.util.Calendar;

public class PlanRepairClickListener implements View.OnClickListener {
    public final EditText dateField;
    public final InputClickListener inputListener;
    public PlanRepairClickListener(InputClickListener inputListener, EditText dateField){
        super();
        this.inputListener = inputListener;
        this.dateField = dateField;
    }

    @Override
    public void onClick(View view) {
        // Because the calendar keeps each pick, reopening the picker starts on the last chosen
        // date.
        new DatePickerDialog(inputListener.activity,
                R.style.DatePickerTheme,
                new DatePickedListener(this),
                inputListener.activity.calendar.get(Calendar.YEAR),
                inputListener.activity.calendar.get(Calendar.MONTH),
                inputListener.activity.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
