/*
 * Picks a date and then a time into the activity's stopInputCalendar. The result goes to
 * ViewUtils.setDateText with the pattern yyyy-MM-dd HH:mm for edtStopInput. Unlike the start
 * input, this value is compared neither with startInputCalendar nor with any absence time, so any
 * instant is accepted.
 */
package app.sim.callback;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.sim.activity.SimLKMInput;

import app.text.ViewUtils;

import java.util.Calendar;

public class ThirdDateTimeSetListener implements DatePickerDialog.OnDateSetListener {

    public final SimLKMInput activity;

    public ThirdDateTimeSetListener(SimLKMInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int i1, int i2) {
        // The date is written first and remains in the calendar even if the time dialog is
        // cancelled.
        activity.stopInputCalendar.set(Calendar.YEAR, year);
        activity.stopInputCalendar.set(Calendar.MONTH, i1);
        activity.stopInputCalendar.set(Calendar.DAY_OF_MONTH, i2);

        // Opens in 24-hour mode at the calendar's current hour and minute.
        TimePickerDialog timePicker = new TimePickerDialog(
                activity, R.style.DatePickerTheme,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        activity.stopInputCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        activity.stopInputCalendar.set(Calendar.MINUTE, minute);
                        ViewUtils.setDateText(
                                activity.stopInputCalendar,
                                "yyyy-MM-dd HH:mm",
                                activity.edtStopInput
                        );
                    }
                }, activity.stopInputCalendar.get(Calendar.HOUR_OF_DAY),
                activity.stopInputCalendar.get(Calendar.MINUTE), true
        );
        timePicker.show();
    }
}
