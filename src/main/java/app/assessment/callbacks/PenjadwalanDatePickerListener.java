/*
 * Opens a date picker when the bound view is clicked and writes the chosen date into an EditText
 * of a Penjadwalan screen. The picker starts at the date held in the activity's shared calendar.
 * On selection, that same calendar is updated and formatted as yyyy-MM-dd by
 * ViewUtils.setFormattedDate, so the next picker reopens at the last chosen date. The dialog is
 * stored in penjadwalan.datePicker, replacing any earlier one.
 */
package app.assessment.callbacks;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.activity.Penjadwalan;
import com.calnovik.onepama.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PenjadwalanDatePickerListener implements View.OnClickListener {
        public final Penjadwalan penjadwalan;
        public final EditText dateInput;

        public PenjadwalanDatePickerListener(Penjadwalan penjadwalan, EditText dateInput) {
            this.penjadwalan = penjadwalan;
            this.dateInput = dateInput;
        }

        @Override
        public void onClick(View v) {
            penjadwalan.datePicker = new DatePickerDialog(penjadwalan, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    penjadwalan.calendar.set(Calendar.YEAR, year);
                    // monthOfYear is zero-based, as is Calendar.MONTH, so it passes through
                    // unchanged; picking March gives 2 here.
                    penjadwalan.calendar.set(Calendar.MONTH, monthOfYear);
                    penjadwalan.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // Locale.US keeps the digits ASCII whatever the device locale is.
                    SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    ViewUtils.setFormattedDate(penjadwalan.calendar, sfd, dateInput);
                }
            }, penjadwalan.calendar.get(Calendar.YEAR), penjadwalan.calendar.get(Calendar.MONTH), penjadwalan.calendar.get(Calendar.DAY_OF_MONTH));
            // The minimum is now minus one second, so today stays selectable and earlier days are
            // blocked; the bound uses the click time, not midnight.
            penjadwalan.datePicker.getDatePicker().setMinDate(new Date().getTime() - 1000);
            penjadwalan.datePicker.show();
        }
    }
