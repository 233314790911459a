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
 * Sets the JDI row's stop from a date and then a 24-hour time. A time later than now, or before the start, is refused.
 */
public class ValidasiStopListener implements DatePickerDialog.OnDateSetListener {
    public final SimValidasiInput activity;

    public ValidasiStopListener(SimValidasiInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.calendarStop.set(Calendar.YEAR, year);
        activity.calendarStop.set(Calendar.MONTH, month);
        activity.calendarStop.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        new TimePickerDialog(activity, R.style.DatePickerTheme, (timePicker, hourOfDay, minute) -> {
            activity.calendarStop.set(Calendar.HOUR_OF_DAY, hourOfDay);
            activity.calendarStop.set(Calendar.MINUTE, minute);
            if (activity.calendarStop.getTime().after(Calendar.getInstance().getTime())) {
                ApiContainer.showErrorDialog(activity, "Stop tidak boleh lebih dari waktu sekarang");
            } else if (activity.calendarStop.getTime().before(activity.calendarStart.getTime())) {
                ApiContainer.showErrorDialog(activity, "Stop tidak boleh kurang dari waktu start");
            } else {
                ViewUtils.setDateText(activity.calendarStop, "yyyy-MM-dd HH:mm", activity.edtStop);
            }
        }, activity.calendarStop.get(Calendar.HOUR_OF_DAY), activity.calendarStop.get(Calendar.MINUTE), true).show();
    }
}
