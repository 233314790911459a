package app;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calnovik.general.OprActivity;

/**
 * Date picker answer of the OPR dashboard: keeps the picked date on the screen, writes it into the
 * date field as day/month/year (the form loadDateUrl splits on "/") and loads the dashboard of
 * that date.
 */
public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final OprActivity activity;

    public DateSetListener(OprActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.year = year;
        activity.month = month;
        activity.day = dayOfMonth;
        // The picker's month is zero-based; the field shows the calendar month.
        activity.dateField.setText(new StringBuilder().append(dayOfMonth).append("/").append(month + 1).append("/").append(year).toString());
        activity.loadDateUrl();
    }
}
