/*
 * Opens a date picker and then a time picker for one SklApprovalAdapter row, and fills the row's
 * startTime view with the picked date, a space and the padded hour and minute. The time dialog is
 * created first but is shown only from the date callback. That callback has already stored the
 * date in host.today and tanggalLembur, so the time text always carries the chosen date. The date
 * bounds are built from this listener's tanggalLembur.
 */
package app.talrevio.adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.model.ClsListSkl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class OvertimeStartClickListener implements View.OnClickListener {
    public final SklApprovalAdapter host;
    public final ClsListSkl listSkl;
    public final SklApprovalAdapter.SklViewHolder fieldHolder;
    /**
     * Begins as listSkl's tanggal_lembur and then holds the latest pick in yyyy-MM-dd form
     * (Locale.US keeps the digits ASCII), and it seeds the bounds on the next click.
     */
    public String tanggalLembur;

    public OvertimeStartClickListener(SklApprovalAdapter host, ClsListSkl listSkl, SklApprovalAdapter.SklViewHolder fieldHolder) {
        this.host = host;
        this.listSkl = listSkl;
        this.fieldHolder = fieldHolder;
        this.tanggalLembur = listSkl.getTanggal_lembur();
    }

    @Override
    public void onClick(View v) {
        final TimePickerDialog timePickerDialog = new TimePickerDialog(this.host.context, AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                timePicker.setBackgroundColor(Color.parseColor("#0065B3"));
                String hourText = String.valueOf(hourOfDay);
                String minuteText = String.valueOf(minute);
                // An hour of 8 and a minute of 0 become "08" and "00" before they are joined with
                // the date.
                if (hourText.length() == 1) {
                    hourText = ViewUtils.concatTwo("0", hourText);
                }
                if (minuteText.length() == 1) {
                    minuteText = ViewUtils.concatTwo("0", minuteText);
                }
                final TextView startTimeView = fieldHolder.startTime;
                final StringBuilder builder = new StringBuilder();
                ViewUtils.appendFourNoLog(builder, OvertimeStartClickListener.this.tanggalLembur, " ", hourText, ":");
                ViewUtils.appendToTextView(builder, minuteText, startTimeView);
            }
        }, 0, 0, true);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.host.context, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Changes host.today, which every picker dialog uses as its opening date, so the
                // next dialog on any row opens here.
                host.today.set(Calendar.YEAR, year);
                host.today.set(Calendar.MONTH, month);
                host.today.set(5, dayOfMonth);
                tanggalLembur = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(host.today.getTime());
                timePickerDialog.show();
            }
        }, this.host.today.get(1), this.host.today.get(2), this.host.today.get(5));
        Calendar instance = Calendar.getInstance();
        // Characters 0–3, 5–6 and 8–9 give the year, month and day, and the month is reduced by
        // one to match Calendar's zero-based months. A null or shorter date throws before any
        // dialog shows.
        instance.set(Integer.parseInt(this.tanggalLembur.substring(0, 4)), Integer.parseInt(this.tanggalLembur.substring(5, 7)) - 1, Integer.parseInt(this.tanggalLembur.substring(8, 10)));
        // Both helpers receive the same unshifted calendar. setMaxDateAndShow gets the picker
        // returned by setMinDateReturnDatePicker.
        ViewUtils.setMaxDateAndShow(instance, ViewUtils.setMinDateReturnDatePicker(instance, datePickerDialog.getDatePicker(), datePickerDialog), datePickerDialog);
    }
}
