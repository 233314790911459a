/*
 * Picks a date and then a time into the activity's stopCalendar. It accepts the value only when it
 * lies between the activity's startCalendar and the current time, inclusive at both ends. The
 * future check runs first, so a pick that breaks both rules reports only the future error.
 * Accepted values go to ViewUtils.setDateText for edtStop.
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

public class StopDateTimeSetListener implements DatePickerDialog.OnDateSetListener {

    public final SimLKMInput activity;

    public StopDateTimeSetListener(SimLKMInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int i1, int i2) {
        // The date is stored before the time step. On rejection or cancel, the calendar keeps the
        // new values while edtStop keeps its old text.
        activity.stopCalendar.set(Calendar.YEAR, year);
        activity.stopCalendar.set(Calendar.MONTH, i1);
        activity.stopCalendar.set(Calendar.DAY_OF_MONTH, i2);

        TimePickerDialog timePicker = new TimePickerDialog(
                activity, R.style.DatePickerTheme,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(
                            TimePicker view, int hourOfDay, int minute) {
                        activity.stopCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        activity.stopCalendar.set(Calendar.MINUTE, minute);
                        // With start at 08:00 and now at 10:00, a pick of 11:00 fails this test
                        // and 07:30 fails the next one, while 09:00 and exactly 08:00 pass.
                        if (activity.stopCalendar.getTime().after(
                                Calendar.getInstance().getTime()
                        )) {
                            ApiContainer.showErrorDialog(
                                    activity, "Stop tidak boleh lebih dari waktu sekarang"
                            );
                        } else if (activity.stopCalendar.getTime().before(
                                activity.startCalendar.getTime()
                        )) {
                            // The bound is whatever startCalendar last received, including a start
                            // whose own check failed.
                            ApiContainer.showErrorDialog(
                                    activity, "Stop tidak boleh kurang dari waktu start"
                            );
                        } else {
                            ViewUtils.setDateText(
                                    activity.stopCalendar,
                                    "yyyy-MM-dd HH:mm",
                                    activity.edtStop
                            );
                        }
                    }
                }, activity.stopCalendar.get(Calendar.HOUR_OF_DAY),
                activity.stopCalendar.get(Calendar.MINUTE), true
        );
        timePicker.show();
    }

}
