package app.tca.backlog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The inspection date picker of the backlog page: the day picked is the inspection date, written as
 * yyyy-MM-dd, as the form fills it for today.
 */
public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    private final BacklogIxvoBexFragment fragment;

    public DateSetListener(BacklogIxvoBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        fragment.inspeksiCalendar.set(year, month, dayOfMonth);
        fragment.inspeksiDateValue = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(fragment.inspeksiCalendar.getTime());
        fragment.inspeksiDateInput.setText(fragment.inspeksiDateValue);
    }
}
