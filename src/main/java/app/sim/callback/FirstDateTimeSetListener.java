/*
 * Picks a date and then a time into the activity's planFinishCalendar. The result goes to
 * ViewUtils.setDateText with the pattern yyyy-MM-dd HH:mm for edtPlanFinish. Unlike the start and
 * stop listeners, this one checks no range, so any chosen instant is accepted.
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

public class FirstDateTimeSetListener implements DatePickerDialog.OnDateSetListener {

    public final SimLKMInput activity;

    public FirstDateTimeSetListener(SimLKMInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int i1, int i2) {
        // The date parts are written first. If the time dialog is dismissed without a choice, the
        // calendar keeps the new date with its old hour and minute.
        activity.planFinishCalendar.set(Calendar.YEAR, year);
        activity.planFinishCalendar.set(Calendar.MONTH, i1);
        activity.planFinishCalendar.set(Calendar.DAY_OF_MONTH, i2);

        // The picker opens at the calendar's current hour and minute in 24-hour mode, so the
        // previously stored time is preselected.
        TimePickerDialog timePicker = new TimePickerDialog(
                activity, R.style.DatePickerTheme,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(
                            TimePicker view, int hourOfDay, int minute) {
                        activity.planFinishCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        activity.planFinishCalendar.set(Calendar.MINUTE, minute);
                        ViewUtils.setDateText(
                                activity.planFinishCalendar,
                                "yyyy-MM-dd HH:mm",
                                activity.edtPlanFinish
                        );
                    }
                }, activity.planFinishCalendar.get(Calendar.HOUR_OF_DAY),
                activity.planFinishCalendar.get(Calendar.MINUTE), true
        );
        timePicker.show();
    }
}
