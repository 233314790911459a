/*
 * Two-step date and time picker for the approval screen. When a date is set, it writes year, month
 * and day into the screen's shared calendar. It then builds a 24-hour time picker seeded with that
 * calendar's hour and minute. When a time is set, hour and minute go into the same calendar and
 * the time field gets text in the form yyyy-MM-dd HH:mm:00.
 */
package app.assessment.callbacks;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.calnovik.ocel_lsp.activity.SuratPerintahTugasPersetujuan;
import com.calnovik.onepama.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.text.ViewUtils;

public class TugasDateSetListener implements DatePickerDialog.OnDateSetListener{

    public final SuratPerintahTugasPersetujuan persetujuan;

    public TugasDateSetListener(SuratPerintahTugasPersetujuan persetujuan) {
        this.persetujuan = persetujuan;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Locale.US keeps digits and separators fixed whatever the device locale. The variable is
        // final so the inner time listener can use it.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        persetujuan.calendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged; March arrives
        // as 2.
        persetujuan.calendar.set(Calendar.MONTH, monthOfYear);
        persetujuan.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // after the date is chosen, ask for the time and write "date time:00" into the field
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                persetujuan,
                R.style.TimePickerTheme,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // The calendar's seconds are never set here; the text always ends in ":00"
                        // instead.
                        persetujuan.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        persetujuan.calendar.set(Calendar.MINUTE, minute);

                        final SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.US);
                        // Date and time come from the same calendar. For example, hour 9 and
                        // minute 7 append " 09:07:00" after the date part.
                        persetujuan.waktuEditText.setText(sdf.format(persetujuan.calendar.getTime()) + " " + time.format(persetujuan.calendar.getTime()) + ":00");
                    }
                }, persetujuan.calendar.get(Calendar.HOUR_OF_DAY), persetujuan.calendar.get(Calendar.MINUTE), true);
        ViewUtils.setDialogBackground(timePickerDialog, android.R.color.transparent);
    }
}
