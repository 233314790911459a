package com.calnovik.onepama.jiep.lpi.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.text.ViewUtils;

/**
 * Time picker handler that updates the shared page calendar, keeping the date already picked.
 */
public class LPIPage1$2 implements TimePickerDialog.OnTimeSetListener {

    public final LPIPage1 page;

    public LPIPage1$2(LPIPage1 page) {
        this.page = page;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Field 11 is HOUR_OF_DAY, in 24-hour form, and field 12 is MINUTE, shown as "HH:mm", for
        // example 14:05.
        page.calendar.set(11, hourOfDay);
        page.calendar.set(12, minute);
        ViewUtils.setDateText(page.calendar, "HH:mm", page.edt_jam);
    }

}
