/*
 * Writes the picked year, month and day into the activity's shared myCalendar, keeping its time of
 * day, and shows that date in the listener's text view as dd-MMM-yyyy. DatePicker months are
 * zero-based like Calendar.MONTH, so the month is stored unchanged.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util.DateFormatter;

import java.util.Calendar;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final DatePickerClickListener listener;

    public DateSetListener(DatePickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        listener.activity.myCalendar.set(Calendar.YEAR, year);
        listener.activity.myCalendar.set(Calendar.MONTH, month);
        listener.activity.myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        listener.textView.setText(DateFormatter.format(listener.activity.myCalendar.getTime(), "dd-MMM-yyyy"));
    }
}
