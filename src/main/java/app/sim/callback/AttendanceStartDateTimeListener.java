/*
 * Runs a two-step pick of a start date and time into the activity's shared startInputCalendar. The
 * date callback writes year, month and day, then opens a time picker seeded from the same
 * calendar. The time step writes hour and minute and accepts the result only when it is not
 * earlier than the absenceTime given at construction. Otherwise an error dialog is shown and
 * edtStartInput keeps its old text.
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
import java.util.Date;

public class AttendanceStartDateTimeListener implements DatePickerDialog.OnDateSetListener {

    public final SimLKMInput activity;
    /**
     * Lower bound for the picked start. It is read only when a time is chosen, so later changes to
     * this Date object still take effect.
     */
    public final Date absenceTime;

    public AttendanceStartDateTimeListener(SimLKMInput activity, Date absenceTime) {
        this.activity = activity;
        this.absenceTime = absenceTime;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int i2) {
        // DatePicker months are zero-based like Calendar.MONTH, so the value is stored unchanged.
        // The date lands in the shared calendar before any time is chosen, and it stays there even
        // if the time dialog is cancelled.
        activity.startInputCalendar.set(Calendar.YEAR, year);
        activity.startInputCalendar.set(Calendar.MONTH, month);
        activity.startInputCalendar.set(Calendar.DAY_OF_MONTH, i2);

        // The picker opens at the calendar's current hour and minute, which is the previously
        // stored time, and the final true selects the 24-hour view.
        TimePickerDialog timePicker = new TimePickerDialog(
                activity, R.style.DatePickerTheme,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(
                            TimePicker view, int hourOfDay, int minute) {
                        activity.startInputCalendar
                                .set(Calendar.HOUR_OF_DAY, hourOfDay);
                        activity.startInputCalendar.set(Calendar.MINUTE, minute);
                        // Only hour and minute are set, so seconds and milliseconds keep their
                        // earlier values. With an absence time of 07:00, a pick of 06:59 is
                        // rejected; an equal instant passes because the test is strictly
                        // less-than.
                        if (activity.startInputCalendar.getTimeInMillis() < absenceTime.getTime()) {
                            // On rejection the calendar still holds the rejected date and time;
                            // only the text field is left untouched.
                            ApiContainer.showErrorDialog(
                                    activity,
                                    "Jam mulai tidak boleh kurang dari jam absen"
                            );
                        } else {
                            ViewUtils.setDateText(
                                    activity.startInputCalendar,
                                    "yyyy-MM-dd HH:mm",
                                    activity.edtStartInput
                            );
                        }
                    }
                }, activity.startInputCalendar.get(Calendar.HOUR_OF_DAY),
                activity.startInputCalendar.get(Calendar.MINUTE), true
        );
        timePicker.show();
    }

}
