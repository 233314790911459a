/*
 * Receives the date picked in the dialog opened by DatePickerClickListener. It stores the date in
 * the bottom sheet's shared calendar, so the next picker opens on it, and writes it into the
 * plan-repair field as text.
 */
package app.galrania.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerClickListener clickListener;

    public DateSetListener(DatePickerClickListener clickListener2) {
        this.clickListener = clickListener2;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.clickListener.updateListener.unitDialog.myCalendar.set(Calendar.YEAR, year);
        // DatePicker and Calendar both count months from 0, so the value passes through unchanged;
        // index 2 is March and prints as 03 in the yyyy-MM-dd text below.
        this.clickListener.updateListener.unitDialog.myCalendar.set(Calendar.MONTH, monthOfYear);
        this.clickListener.updateListener.unitDialog.myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        EditText editText = this.clickListener.planRepairText;
        UnitActionDialog unitActionDialog = this.clickListener.updateListener.unitDialog;
        Date time = unitActionDialog.myCalendar.getTime();
        editText.setText(new SimpleDateFormat("yyyy-MM-dd").format(time));
    }
}
