/*
 * Stores the end date picked in a DatePickerDialog into the TambahVisitor activity's
 * calendarBerangkat, records its time in maxDateMillis and writes it into the given EditText as
 * day/month/year.
 */
package app.zalvevia.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import app.text.ViewUtils;

import com.calnovik.general.jiep.surat_tugas.activity.TambahVisitor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * End date's calendar selection behavior listener for {@link TambahVisitor} activity.
 * @see VisitorDateListener
 */
public class VisitorEndDateListener implements DatePickerDialog.OnDateSetListener {

    private final TambahVisitor visitor;

    private final EditText text;

    public VisitorEndDateListener(final TambahVisitor visitor, final EditText text) {
        this.visitor = visitor;
        this.text = text;
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
        visitor.calendarBerangkat.set(Calendar.YEAR, year);
        visitor.calendarBerangkat.set(Calendar.MONTH, monthOfYear);
        // Only year, month and day change, so the calendar keeps its existing time of day. The
        // start and end listeners share calendarBerangkat, so it holds whichever date was picked
        // last.
        visitor.calendarBerangkat.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        //Remember the selected date in millis
        visitor.maxDateMillis = visitor.calendarBerangkat.getTimeInMillis();

        final String myFormat = "dd/MM/yyyy";
        // Locale.US keeps the digits Western. Day 9 with month index 11 is written as "09/12/"
        // followed by the year.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        ViewUtils.setFormattedDate(visitor.calendarBerangkat, dateFormat, text);
    }
}
