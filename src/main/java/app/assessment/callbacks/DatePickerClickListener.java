/*
 * Opens a date picker seeded from the activity's shared calendar. When a date is chosen, it writes
 * the day back into that calendar and shows it as text in the given field. The dialog is stored on
 * the activity, and days before today cannot be picked.
 */
package app.assessment.callbacks;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import app.text.ViewUtils;
import com.calnovik.ocel_lsp.activity.SuratPerintahTugas;
import com.calnovik.onepama.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerClickListener implements View.OnClickListener {
    public final SuratPerintahTugas activity;
    public final EditText dateField;

    public DatePickerClickListener(SuratPerintahTugas activity, EditText dateField) {
        this.activity = activity;
        this.dateField = dateField;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(final DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, like Calendar.MONTH, so they pass straight
                // through. Picking 5 March gives monthOfYear 2, which is stored as month 2.
                activity.calendar.set(Calendar.YEAR, year);
                activity.calendar.set(Calendar.MONTH, monthOfYear);
                activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Locale.US keeps the digits ASCII whatever the device locale is. The text comes
                // out as a four-digit year, a two-digit month and a two-digit day joined by
                // hyphens.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                ViewUtils.setFormattedDate(activity.calendar, sf, dateField);
            }
        };

        // Seeding from activity.calendar makes the picker open on the last chosen date, or on
        // whatever the calendar already held.
        activity.datePicker = new DatePickerDialog(activity, R.style.DatePickerTheme, date, activity.calendar.get(Calendar.YEAR), activity.calendar
                .get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH));

        // Setting the minimum one second before the current time blocks past days while keeping
        // today selectable.
        activity.datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        activity.datePicker.show();
    }
}
