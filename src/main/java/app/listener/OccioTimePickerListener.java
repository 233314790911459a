/*
 * Click handler that opens a time picker themed with TimePickerTheme and seeded from the
 * activity's repairTimeCalendar. It uses 24-hour mode when the device setting calls for it. The
 * chosen time is written back into that same calendar and shown as HH:mm in repairTimeField.
 */
package app.listener;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import com.calnovik.occ.activity.Occio;
import com.calnovik.onepama.R;

import java.util.Calendar;

import app.text.ViewUtils;

public class OccioTimePickerListener implements View.OnClickListener {

    public final Occio occio;

    public OccioTimePickerListener(Occio occIoView) { this.occio = occIoView; }

    @Override
    public void onClick(View view) {
        ViewUtils.setDialogBackground(new TimePickerDialog(occio, R.style.TimePickerTheme, new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Only the hour and minute change, so the calendar keeps its date and seconds; for
                // example, picking 14:05 on a calendar at 09:30:12 gives 14:05:12, shown as
                // "14:05".
                occio.repairTimeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                occio.repairTimeCalendar.set(Calendar.MINUTE, minute);
                ViewUtils.setDateText(occio.repairTimeCalendar,
                        "HH:mm",
                        occio.repairTimeField);
            }
        },
                occio.repairTimeCalendar.get(Calendar.HOUR_OF_DAY),
                occio.repairTimeCalendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(occio)), android.R.color.transparent);
    }
}
