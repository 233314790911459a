/*
 * Lets the user pick a date and then a time for one SklApprovalAdapter row, and writes "date
 * HH:mm" into the row's startTime view. The click builds a time dialog and then a date dialog. The
 * date callback saves the pick into host.today and tanggalLembur and only then shows the time
 * dialog, so the time callback reads the new date. The picker's bounds come from this listener's
 * current tanggalLembur.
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

public class OvertimeEndClickListener implements View.OnClickListener {
    public final SklApprovalAdapter host;
    public final ClsListSkl listSkl;
    public final SklApprovalAdapter.SklViewHolder fieldHolder;
    /**
     * Starts as the row's tanggal_lembur and is overwritten by each pick, so a second click on the
     * same listener builds the bounds from the last chosen date.
     */
    public String tanggalLembur;

    public OvertimeEndClickListener(SklApprovalAdapter host, ClsListSkl listSkl, SklApprovalAdapter.SklViewHolder fieldHolder) {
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
                // Pads single digits with a leading zero, so 9:5 becomes "09" and "05".
                if (hourText.length() == 1) {
                    hourText = ViewUtils.concatTwo("0", hourText);
                }
                if (minuteText.length() == 1) {
                    minuteText = ViewUtils.concatTwo("0", minuteText);
                }
                final TextView startTimeView = fieldHolder.startTime;
                final StringBuilder builder = new StringBuilder();
                ViewUtils.appendFourNoLog(builder, OvertimeEndClickListener.this.tanggalLembur, " ", hourText, ":");
                ViewUtils.appendToTextView(builder, minuteText, startTimeView);
            }
        }, 0, 0, true);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.host.context, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Writes the pick into host.today. Every picker dialog reads that same calendar
                // for its opening day, so later dialogs open on this date.
                host.today.set(Calendar.YEAR, year);
                host.today.set(Calendar.MONTH, month);
                host.today.set(5, dayOfMonth);
                tanggalLembur = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(host.today.getTime());
                timePickerDialog.show();
            }
        }, this.host.today.get(1), this.host.today.get(2), this.host.today.get(5));
        Calendar instance = Calendar.getInstance();
        // Parses the yyyy-MM-dd fields at characters 0–3, 5–6 and 8–9, with the month minus one
        // because Calendar months start at 0. A shorter or null value throws.
        instance.set(Integer.parseInt(this.tanggalLembur.substring(0, 4)), Integer.parseInt(this.tanggalLembur.substring(5, 7)) - 1, Integer.parseInt(this.tanggalLembur.substring(8, 10)));
        // The same calendar, not shifted, is passed first to setMinDateReturnDatePicker and then,
        // with the picker that call returns, to setMaxDateAndShow.
        ViewUtils.setMaxDateAndShow(instance, ViewUtils.setMinDateReturnDatePicker(instance, datePickerDialog.getDatePicker(), datePickerDialog), datePickerDialog);
    }
}
