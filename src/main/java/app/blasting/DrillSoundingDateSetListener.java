/*
 * Writes a date chosen in a DatePickerDialog into the activity's calendar and shows it in the
 * period text view as yyyy-MM-dd.
 */
package app.blasting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.auth.account.DateFormatter;

import com.calnovik.blastmob.activity.DrillSoundingHeaderActivity;

import java.util.Calendar;

public class DrillSoundingDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DrillSoundingHeaderActivity activity;

    public DrillSoundingDateSetListener(DrillSoundingHeaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is 0-based, like Calendar.MONTH, so it is set unchanged. For example,
        // day 5 of March arrives as month 2 and the text ends in -03-05. The calendar's time
        // fields are left as they were.
        activity.calendar.set(Calendar.YEAR, year);
        activity.calendar.set(Calendar.MONTH, month);
        activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        activity.tvPeriod.setText(DateFormatter.format(
                activity.calendar.getTime(),
                "yyyy-MM-dd"
        ));
    }
}
