/*
 * Lets the user pick an overtime date and then a time for one SklApprovalAdapter row, and writes
 * the result into the row's stopTime view. A click first builds a time dialog. It then builds a
 * date dialog whose callback stores the chosen date in host.pickerDate, formats it into
 * tanggalLembur and only then opens the time dialog. This order means the time callback reads the
 * freshly chosen date. The date dialog opens on host.today, and its lower bound is the row's
 * original tanggal_lembur.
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

public class OvertimeDateClickListener implements View.OnClickListener {
    public final SklApprovalAdapter host;
    public final ClsListSkl listSkl;
    public final SklApprovalAdapter.SklViewHolder fieldHolder;
    /**
     * Starts as the row's tanggal_lembur and is replaced by each picked date in yyyy-MM-dd form.
     */
    public String tanggalLembur;

    public OvertimeDateClickListener(SklApprovalAdapter host, ClsListSkl listSkl, SklApprovalAdapter.SklViewHolder fieldHolder) {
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
                // Pads single digits, so hour 7 and minute 5 become "07" and "05". The date, a
                // space, the hour and a colon go to appendFourNoLog; then the minute goes to
                // appendToTextView together with the target view.
                if (hourText.length() == 1) {
                    hourText = ViewUtils.concatTwo("0", hourText);
                }
                if (minuteText.length() == 1) {
                    minuteText = ViewUtils.concatTwo("0", minuteText);
                }

                final TextView stopTimeView = fieldHolder.stopTime;
                final StringBuilder builder = new StringBuilder();
                ViewUtils.appendFourNoLog(builder, OvertimeDateClickListener.this.tanggalLembur, " ", hourText, ":");
                ViewUtils.appendToTextView(builder, minuteText, stopTimeView);
            }
        }, 0, 0, true);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.host.context, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                host.pickerDate.set(Calendar.YEAR, year);
                host.pickerDate.set(Calendar.MONTH, month);
                // Field 5 is Calendar.DAY_OF_MONTH. This writes host.pickerDate, not host.today,
                // so the opening day of later dialogs does not move.
                host.pickerDate.set(5, dayOfMonth);
                tanggalLembur = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(host.pickerDate.getTime());
                timePickerDialog.show();
            }
        }, this.host.today.get(1), this.host.today.get(2), this.host.today.get(5));
        Calendar instance = Calendar.getInstance();
        // Reads the year, month and day from characters 0–3, 5–6 and 8–9 of a yyyy-MM-dd string.
        // It subtracts one from the month because Calendar months start at 0, so "03" becomes 2. A
        // null or shorter string throws here.
        instance.set(Integer.parseInt(this.listSkl.getTanggal_lembur().substring(0, 4)), Integer.parseInt(this.listSkl.getTanggal_lembur().substring(5, 7)) - 1, Integer.parseInt(this.listSkl.getTanggal_lembur().substring(8, 10)));
        datePickerDialog.getDatePicker().setMinDate(instance.getTimeInMillis());
        // It is the calendar moved one day past the original date that goes to setMaxDateAndShow.
        instance.add(Calendar.DAY_OF_MONTH, 1);
        ViewUtils.setMaxDateAndShow(instance, datePickerDialog.getDatePicker(), datePickerDialog);
    }
}
