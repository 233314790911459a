/*
 * Opens a date picker dialog when the view is clicked. The dialog starts at the date held in the
 * activity's shared myCalendar and is bounded by minCalendar and maxCalendar. The chosen date goes
 * to a DateSetListener built around this object, which later reads its activity and textView
 * fields.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import app.text.ViewUtils;

import com.calnovik.onepama.general.R;

import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener {

    public final FTWInputActivityV2 activity;
    public final TextView textView;
    public final Calendar minCalendar;
    public final Calendar maxCalendar;

    public DatePickerClickListener(FTWInputActivityV2 activity, int type, TextView textView, Calendar minCalendar, Calendar maxCalendar) {
        this.activity = activity;
        this.textView = textView;
        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
    }

    @Override
    public void onClick(View v) {

        // The start date is read from myCalendar on every click, so reopening the dialog shows the
        // date picked last time.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                R.style.DatePickerTheme,
                new DateSetListener(this),
                activity.myCalendar.get(Calendar.YEAR),
                activity.myCalendar.get(Calendar.MONTH),
                activity.myCalendar.get(Calendar.DAY_OF_MONTH));



        DatePicker datePicker = datePickerDialog.getDatePicker();
        // The minimum bound is applied before the maximum bound, and the picker returned by the
        // first helper is the one passed to the second.
        datePicker = ViewUtils.setMinDateReturnDatePicker(minCalendar, datePicker, datePickerDialog);
        ViewUtils.setMaxDateAndShow(maxCalendar, datePicker, datePickerDialog);
    }

}
