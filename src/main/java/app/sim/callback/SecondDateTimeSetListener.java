/*
 * Picks a date and then a time into the activity's outOfServiceCalendar. The result goes to
 * ViewUtils.setDateText with the pattern yyyy-MM-dd HH:mm for edtOutOfService. No bound is
 * checked, so past and future instants are both accepted.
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

public class SecondDateTimeSetListener implements DatePickerDialog.OnDateSetListener {

    public final SimLKMInput activity;

    public SecondDateTimeSetListener(SimLKMInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int i1, int i2) {
        // Month is zero-based in both DatePicker and Calendar, so it passes through unchanged. The
        // new date is stored before the time step and stays even if that step is cancelled.
        activity.outOfServiceCalendar.set(Calendar.YEAR, year);
        activity.outOfServiceCalendar.set(Calendar.MONTH, i1);
        activity.outOfServiceCalendar.set(Calendar.DAY_OF_MONTH, i2);

        // Opens in 24-hour mode at the calendar's current hour and minute, so a second edit starts
        // from the last stored time.
        TimePickerDialog timePicker = new TimePickerDialog(
                activity, R.style.DatePickerTheme,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(
                            TimePicker view, int hourOfDay, int minute) {
                        activity.outOfServiceCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        activity.outOfServiceCalendar.set(Calendar.MINUTE, minute);
                        ViewUtils.setDateText(
                                activity.outOfServiceCalendar,
                                "yyyy-MM-dd HH:mm",
                                activity.edtOutOfService
                        );
                    }
                }, activity.outOfServiceCalendar.get(Calendar.HOUR_OF_DAY),
                activity.outOfServiceCalendar.get(Calendar.MINUTE), true
        );
        timePicker.show();
    }

}
