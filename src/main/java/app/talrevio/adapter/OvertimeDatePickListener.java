/*
 * Lets a row's stop time be picked in two steps. A click opens a date picker limited to the
 * overtime date and the day after, and the chosen date is kept as yyyy-MM-dd. A 24-hour time
 * picker then writes the combined text into the row's stop field. It reads context, today and
 * pickerDate from the adapter, so it relies on onBindViewHolder having set those Calendars first.
 * The chosen date stays on this listener across clicks on the same row.
 */
package app.talrevio.adapter;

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

public class OvertimeDatePickListener implements View.OnClickListener{
    public final SklApprovalAdapter adapter;
    public final ClsListSkl skl;
    public final SklApprovalAdapter.SklViewHolder holder;
    /**
     * Starts as the item's overtime date and is replaced each time a date is picked; the time
     * callback reads it, so it must be set before the time picker shows.
     */
    public String tanggalLembur;

    public OvertimeDatePickListener(SklApprovalAdapter adapter, ClsListSkl skl, SklApprovalAdapter.SklViewHolder holder) {
        this.adapter = adapter;
        this.skl = skl;
        this.holder = holder;
        this.tanggalLembur = skl.getTanggal_lembur();
    }

    @Override
    public void onClick(final View v) {
        // Built before the date picker and final, so the date callback can show it once a date is
        // chosen.
        final TimePickerDialog timePicker;
        timePicker = new TimePickerDialog(adapter.context, TimePickerDialog.THEME_HOLO_LIGHT,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        view.setBackgroundColor(Color.parseColor("#0065B3"));
                        String hour = String.valueOf(hourOfDay);
                        String mins = String.valueOf(minute);
                        // Single digits get a leading zero, so hour 7 and minute 5 become "07" and
                        // "05", giving "07:05".
                        if (hour.length() == 1) {
                            hour = ViewUtils.concatTwo("0", hour);
                        }
                        if (mins.length() == 1) {
                            mins = ViewUtils.concatTwo("0", mins);
                        }
                        // Stop time is shown as "<date> HH:mm"
                        TextView textView = holder.stopTime;
                        StringBuilder builder = new StringBuilder();
                        ViewUtils.appendFourNoLog(builder, tanggalLembur, " ", hour, ":");
                        // Once this text lands in stopTime, the StopTimeWatcher attached at bind
                        // reports it to the listener.
                        ViewUtils.appendToTextView(builder, mins, textView);
                    }
                }, 0, 0, true);
        DatePickerDialog datePicker = new DatePickerDialog(adapter.context, R.style.DatePickerTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // pickerDate is the adapter's shared Calendar and only its date fields
                            // change here; MONTH is zero-based, so a picker month of 0 formats as
                            // "01".
                            adapter.pickerDate.set(Calendar.YEAR, year);
                            adapter.pickerDate.set(Calendar.MONTH, monthOfYear);
                            adapter.pickerDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            tanggalLembur = parser.format(adapter.pickerDate.getTime());
                            // The time picker opens only after a date is set; dismissing the date
                            // picker leaves the stop field untouched.
                            timePicker.show();
                    }
                }, adapter.today.get(Calendar.YEAR), adapter.today.get(Calendar.MONTH), adapter.today.get(Calendar.DAY_OF_MONTH));
        Calendar start = Calendar.getInstance();
        // Expects tanggal_lembur to start with yyyy-MM-dd: characters 0–4, 5–7 and 8–10 give year,
        // month and day, with one taken off the month for Calendar's zero-based months. A shorter
        // string or non-digits throw before any dialog shows.
        start.set(Integer.parseInt(skl.getTanggal_lembur().substring(0, 4)),
                Integer.parseInt(skl.getTanggal_lembur().substring(5, 7)) - 1,
                Integer.parseInt(skl.getTanggal_lembur().substring(8, 10)));
        datePicker.getDatePicker().setMinDate(start.getTimeInMillis());
        // Tambah 1 hari untuk max date
        start.add(Calendar.DATE, 1);
        // The allowed range runs from the overtime date to the next day, so a stop can fall after
        // midnight.
        ViewUtils.setMaxDateAndShow(start, datePicker.getDatePicker(), datePicker);
    }
}
