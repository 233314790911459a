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
 * Sets the JDI row's start from a date and then a 24-hour time. A time later than now is refused.
 */
public class ValidasiStartListener implements DatePickerDialog.OnDateSetListener {
    public final SimValidasiInput activity;

    public ValidasiStartListener(SimValidasiInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.calendarStart.set(Calendar.YEAR, year);
        activity.calendarStart.set(Calendar.MONTH, month);
        activity.calendarStart.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        new TimePickerDialog(activity, R.style.DatePickerTheme, (timePicker, hourOfDay, minute) -> {
            activity.calendarStart.set(Calendar.HOUR_OF_DAY, hourOfDay);
            activity.calendarStart.set(Calendar.MINUTE, minute);
            if (activity.calendarStart.getTime().after(Calendar.getInstance().getTime())) {
                ApiContainer.showErrorDialog(activity, "Start tidak boleh lebih dari waktu sekarang");
            } else {
                ViewUtils.setDateText(activity.calendarStart, "yyyy-MM-dd HH:mm", activity.edtStart);
            }
        }, activity.calendarStart.get(Calendar.HOUR_OF_DAY), activity.calendarStart.get(Calendar.MINUTE), true).show();
    }
}
