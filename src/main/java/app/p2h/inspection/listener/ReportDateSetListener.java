/*
 * Writes the date picked in a DatePickerDialog into the report screen's shared Calendar and shows
 * it in the date field as yyyy-MM-dd text.
 */
package app.p2h.inspection.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calnovik.general.jiep.p2h.activity.P2HReportUnit;

import java.util.Calendar;

import app.util.ApiContainer;

public class ReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final P2HReportUnit unit;
    public ReportDateSetListener(P2HReportUnit unit) {
        this.unit = unit;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        unit.calendar.set(Calendar.YEAR, year);
        // DatePicker months are zero-based like Calendar.MONTH, so the value is set unchanged.
        unit.calendar.set(Calendar.MONTH, month);
        unit.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String date = ApiContainer.formatDate(unit.calendar.getTime(), "yyyy-MM-dd");

        unit.dateEdit.setText(date);
    }
}
