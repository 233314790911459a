package app.sim.callback;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.sim.activity.SimLKMInput;

import app.text.ViewUtils;

import java.util.Calendar;

/**
 * Fills the LKM form's plan-start field with a date and then a 24-hour time. The plan-finish picker
 * takes planStartCalendar as its lower limit.
 */
public class PlanStartDateCallback implements DatePickerDialog.OnDateSetListener {

    public final SimLKMInput activity;

    public PlanStartDateCallback(SimLKMInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        activity.planStartCalendar.set(Calendar.YEAR, year);
        activity.planStartCalendar.set(Calendar.MONTH, month);
        activity.planStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        TimePickerDialog timePicker = new TimePickerDialog(
                activity, R.style.DatePickerTheme,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        activity.planStartCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        activity.planStartCalendar.set(Calendar.MINUTE, minute);
                        ViewUtils.setDateText(
                                activity.planStartCalendar,
                                "yyyy-MM-dd HH:mm",
                                activity.edtPlanStart
                        );
                    }
                }, activity.planStartCalendar.get(Calendar.HOUR_OF_DAY),
                activity.planStartCalendar.get(Calendar.MINUTE), true
        );
        timePicker.show();
    }
}
