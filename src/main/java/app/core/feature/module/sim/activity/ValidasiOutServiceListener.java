package app.core.feature.module.sim.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calnovik.onepama.jiep.sim.activity.SimValidasiInput;

import app.text.ViewUtils;

import java.util.Calendar;

/**
 * Sets the date the unit went out of service.
 */
public class ValidasiOutServiceListener implements DatePickerDialog.OnDateSetListener {
    public final SimValidasiInput activity;

    public ValidasiOutServiceListener(SimValidasiInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.calendarOutService.set(Calendar.YEAR, year);
        activity.calendarOutService.set(Calendar.MONTH, month);
        activity.calendarOutService.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        ViewUtils.setDateText(activity.calendarOutService, "yyyy-MM-dd", activity.edtOutService);
    }
}
