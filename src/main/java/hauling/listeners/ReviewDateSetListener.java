/*
 * Receives the date chosen in HaulingReviewActivity's date picker, shows it in tvDate, and stores
 * it in activity.date using the activity's dateFormat, the value SearchTextWatcher sends with each
 * search.
 */
package hauling.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calnovik.general.smms.NextHaul.activity.HaulingReviewActivity;

import java.util.Calendar;

import app.text.ViewUtils;

public class ReviewDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final HaulingReviewActivity activity;

    public ReviewDateSetListener(HaulingReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // DatePickerDialog's month is zero-based, as Calendar.set expects, so it passes unchanged;
        // hour and minute keep the current time from getInstance.
        calendar.set(year, month, day);
        ViewUtils.setFormattedDateView(calendar, activity.dateFormat, activity.tvDate);
        activity.date = activity.dateFormat.format(calendar.getTime());
    }
}
