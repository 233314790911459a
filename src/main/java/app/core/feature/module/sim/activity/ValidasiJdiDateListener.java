package app.core.feature.module.sim.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calnovik.onepama.jiep.sim.activity.SimValidasiInput;

import app.text.ViewUtils;

import java.util.Calendar;

/**
 * Sets the JDI row's date.
 */
public class ValidasiJdiDateListener implements DatePickerDialog.OnDateSetListener {
    public final SimValidasiInput activity;

    public ValidasiJdiDateListener(SimValidasiInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.calendarJdiDate.set(Calendar.YEAR, year);
        activity.calendarJdiDate.set(Calendar.MONTH, month);
        activity.calendarJdiDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        ViewUtils.setDateText(activity.calendarJdiDate, "yyyy-MM-dd", activity.edtJdiDate);
    }
}
