package app.core.feature.module.sim.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.sim.activity.SimValidasiInput;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.Calendar;

/**
 * Sets the LWO's plan finish from a date and then a 24-hour time.
 */
public class ValidasiPlanFinishListener implements DatePickerDialog.OnDateSetListener {
    public final SimValidasiInput activity;

    public ValidasiPlanFinishListener(SimValidasiInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.calendarPlanFinish.set(Calendar.YEAR, year);
        activity.calendarPlanFinish.set(Calendar.MONTH, month);
        activity.calendarPlanFinish.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        new TimePickerDialog(activity, R.style.DatePickerTheme, (timePicker, hourOfDay, minute) -> {
            activity.calendarPlanFinish.set(Calendar.HOUR_OF_DAY, hourOfDay);
            activity.calendarPlanFinish.set(Calendar.MINUTE, minute);
            ViewUtils.setDateText(activity.calendarPlanFinish, "yyyy-MM-dd HH:mm", activity.edtPlanFinish);
        }, activity.calendarPlanFinish.get(Calendar.HOUR_OF_DAY), activity.calendarPlanFinish.get(Calendar.MINUTE), true).show();
    }
}
