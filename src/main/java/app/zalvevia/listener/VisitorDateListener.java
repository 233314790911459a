/*
 * Stores a date picked in a DatePickerDialog into the TambahVisitor activity's calendarBerangkat
 * and writes it into the given EditText as day/month/year.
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

public class VisitorDateListener implements DatePickerDialog.OnDateSetListener {

    private final TambahVisitor visitor;

    private final EditText text;

    public VisitorDateListener(final TambahVisitor visitor, final EditText text) {
        this.visitor = visitor;
        this.text = text;
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
        visitor.calendarBerangkat.set(Calendar.YEAR, year);
        // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged: picking March
        // stores 2.
        visitor.calendarBerangkat.set(Calendar.MONTH, monthOfYear);
        visitor.calendarBerangkat.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        final String myFormat = "dd/MM/yyyy";
        // Locale.US keeps the output in Western digits whatever the device locale. Day 5 with
        // month index 0 is written as "05/01/" followed by the four-digit year.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        ViewUtils.setFormattedDate(visitor.calendarBerangkat, dateFormat, text);
    }
}
