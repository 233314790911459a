/*
 * Receives the chosen date from the fragment's picker, stores it in the fragment's shared calendar
 * and writes it into the date field as yyyy-MM-dd.
 */
package app.ppm.detail;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util.ApiContainer;

import java.util.Calendar;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final MeasurementDetailFragment fragment;

    public DatePickerListener(MeasurementDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        fragment.calendar.set(Calendar.YEAR, i);
        // The picker's month is zero-based, the same as Calendar.MONTH, so it is set without
        // adjustment.
        fragment.calendar.set(Calendar.MONTH, i1);
        fragment.calendar.set(Calendar.DAY_OF_MONTH, i2);
        String myFormat = "yyyy-MM-dd";
        // The calendar is kept, so the next picker opens on this date.
        final String dateInCorrectForm = ApiContainer.formatDate(fragment.calendar.getTime(), myFormat);
        fragment.etDate.setText(dateInCorrectForm);
    }
}
