/*
 * Shows a date chosen in a date dialog as formatted text in one of two date fields on the create
 * screen. The type given at construction picks the field. The chosen day is put into a Calendar
 * and passed, with the activity's date format, to a shared formatting helper.
 */
package app.tsr.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;

import java.util.Calendar;

import app.text.ViewUtils;

public class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    private final String type;
    private final TsrCreateActivity activity;

    public DateSetListener(TsrCreateActivity activity, String type)
    {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int date)
    {
        // Calendar.set changes only the year, month and day and keeps the current time of day.
        // DatePicker and Calendar both count months from zero, so the month passes through
        // unchanged; March arrives as 2.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, date);
        TextView textView;
        // "Trouble" in any letter case selects the trouble date. Every other type value writes to
        // the correction date.
        if (type.equalsIgnoreCase("Trouble"))
        {
            textView = activity.troubleDate;
        } else
        {
            textView = activity.correctionDate;
        }

        ViewUtils.setFormattedDateView(calendar, activity.dateFormat, textView);
    }
}
