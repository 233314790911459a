/*
 * Picks a date and then a time into the activity's startCalendar and accepts only an instant that
 * is not later than the current time. An accepted value goes to ViewUtils.setDateText for
 * edtStart. A later one shows an error and leaves the field text unchanged.
 * StopDateTimeSetListener compares its own pick against this same startCalendar.
 */
package app.sim.callback;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.sim.activity.SimLKMInput;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.Calendar;

public class StartDateTimeSetListener implements DatePickerDialog.OnDateSetListener {

    public final SimLKMInput activity;

    public StartDateTimeSetListener(SimLKMInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int i1, int i2) {
        // The date is written before the time picker opens, so the calendar changes even if no
        // time is ever chosen.
        activity.startCalendar.set(Calendar.YEAR, year);
        activity.startCalendar.set(Calendar.MONTH, i1);
        activity.startCalendar.set(Calendar.DAY_OF_MONTH, i2);

        TimePickerDialog timePicker = new TimePickerDialog(
                activity, R.style.DatePickerTheme,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(
                            TimePicker view, int hourOfDay, int minute) {
                        activity.startCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        activity.startCalendar.set(Calendar.MINUTE, minute);
                        // The current time is read at the moment the time is set. With now at
                        // 10:00 today, a pick of 10:05 is rejected and 10:00 passes, since after()
                        // is strict. Seconds and milliseconds keep their earlier values.
                        if (activity.startCalendar.getTime().after(
                                Calendar.getInstance().getTime())) {
                            // The rejected instant stays in startCalendar, and the stop check
                            // reads it from there.
                            ApiContainer.showErrorDialog(
                                    activity, "Start tidak boleh lebih dari waktu sekarang"
                            );
                        } else {
                            ViewUtils.setDateText(
                                    activity.startCalendar,
                                    "yyyy-MM-dd HH:mm",
                                    activity.edtStart
                            );
                        }
                    }
                }, activity.startCalendar.get(Calendar.HOUR_OF_DAY),
                activity.startCalendar.get(Calendar.MINUTE), true
        );
        timePicker.show();
    }

}
