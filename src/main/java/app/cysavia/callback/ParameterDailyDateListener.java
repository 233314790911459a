/*
 * Copies the date picked in a date dialog into the calendar held by ParameterDailyActivity, then
 * shows that calendar's date in the activity's date field as yyyy-MM-dd.
 */
package app.cysavia.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util.ApiContainer;
import com.calnovik.general.jiep.fl_she.activity.ParameterDailyActivity;
import java.util.Calendar;

public class ParameterDailyDateListener implements DatePickerDialog.OnDateSetListener {

    public final ParameterDailyActivity activity;

    public ParameterDailyDateListener(ParameterDailyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calendar fields: 1 = YEAR, 2 = MONTH, 5 = DAY_OF_MONTH
        this.activity.calendar.set(Calendar.YEAR, year);
        this.activity.calendar.set(Calendar.MONTH, month);
        this.activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The text is formatted from the shared calendar rather than from the arguments; the
        // picker's month is zero-based, so month 2 prints as 03.
        this.activity.dateText.setText(ApiContainer.formatDateText(this.activity.calendar.getTime(), "yyyy-MM-dd"));
    }
}
