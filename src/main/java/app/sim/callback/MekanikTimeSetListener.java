/*
 * Writes a picked hour and minute into the activity's calendarStart and passes it to
 * ViewUtils.setDateText with pattern HH:mm for edtStart. The date part of calendarStart is left as
 * it was, so only the time of day changes.
 */
package app.sim.callback;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.calnovik.onepama.jiep.sim.activity.SimLWOMekanik;

import app.text.ViewUtils;

import java.util.Calendar;

public class MekanikTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final SimLWOMekanik activity;

    public MekanikTimeSetListener(SimLWOMekanik activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        activity.calendarStart.set(Calendar.HOUR_OF_DAY, hourOfDay);
        activity.calendarStart.set(Calendar.MINUTE, minute);

        ViewUtils.setDateText(activity.calendarStart, "HH:mm", activity.edtStart);
    }
}
