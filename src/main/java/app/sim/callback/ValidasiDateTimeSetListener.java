package app.sim.callback;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.sim.activity.SimValidasiInput;

import app.text.ViewUtils;

import java.util.Calendar;

/**
 * Sets the validation field with a date and then a 24-hour time.
 */
public class ValidasiDateTimeSetListener implements DatePickerDialog.OnDateSetListener {

    public final SimValidasiInput activity;

    public ValidasiDateTimeSetListener(SimValidasiInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.dateTimeCalendar.set(Calendar.YEAR, year);
        activity.dateTimeCalendar.set(Calendar.MONTH, month);
        // The date is stored before the time dialog opens, so cancelling the time dialog still
        // keeps the new date.
        activity.dateTimeCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        TimePickerDialog timePicker = new TimePickerDialog(
                activity, R.style.DatePickerTheme,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        activity.dateTimeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        activity.dateTimeCalendar.set(Calendar.MINUTE, minute);
                        // The field text changes only after a time is chosen.
                        ViewUtils.setDateText(
                                activity.dateTimeCalendar,
                                "yyyy-MM-dd HH:mm",
                                activity.edtDateTime
                        );
                    }

                }, activity.dateTimeCalendar.get(Calendar.HOUR_OF_DAY),
                activity.dateTimeCalendar.get(Calendar.MINUTE), true
        );

        timePicker.show();
    }

}
