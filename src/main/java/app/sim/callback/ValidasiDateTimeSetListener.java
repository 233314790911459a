/*
 * Picks a date and then a time into the calendarPlanStart field of SimValidasiInput. The result
 * goes to ViewUtils.setDateText with the pattern yyyy-MM-dd HH:mm for edtPlanStart. No range check
 * is made, so any chosen instant is accepted.
 */
package app.sim.callback;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.sim.activity.SimValidasiInput;

import app.text.ViewUtils;

import java.util.Calendar;

public class ValidasiDateTimeSetListener implements DatePickerDialog.OnDateSetListener {

    public final SimValidasiInput activity;

    public ValidasiDateTimeSetListener(SimValidasiInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Month passes through unchanged because DatePicker and Calendar both count it from zero.
        // The date is kept even if no time is chosen afterwards.
        activity.calendarPlanStart.set(Calendar.YEAR, year);
        activity.calendarPlanStart.set(Calendar.MONTH, month);
        activity.calendarPlanStart.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // The time picker starts from the calendar's current hour and minute and uses the 24-hour
        // view, so reopening it shows the last stored time.
        TimePickerDialog timePicker = new TimePickerDialog(
                activity, R.style.DatePickerTheme,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        activity.calendarPlanStart.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        activity.calendarPlanStart.set(Calendar.MINUTE, minute);
                        ViewUtils.setDateText(
                                activity.calendarPlanStart,
                                "yyyy-MM-dd HH:mm",
                                activity.edtPlanStart
                        );
                    }

                }, activity.calendarPlanStart.get(Calendar.HOUR_OF_DAY),
                activity.calendarPlanStart.get(Calendar.MINUTE), true
        );

        timePicker.show();
    }

}
