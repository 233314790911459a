/*
 * Writes a picked hour and minute into the activity's calendarEnd and passes it to
 * ViewUtils.setDateText with pattern HH:mm for edtStop. The date part of calendarEnd is not
 * touched, so it keeps whatever day it already held.
 */
package app.sim.callback;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.calnovik.onepama.jiep.sim.activity.SimLWOMekanik;

import app.text.ViewUtils;

import java.util.Calendar;

public class MekanikEndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final SimLWOMekanik activity;

    public MekanikEndTimeSetListener(SimLWOMekanik activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        activity.calendarEnd.set(Calendar.HOUR_OF_DAY, hourOfDay);
        activity.calendarEnd.set(Calendar.MINUTE, minute);

        ViewUtils.setDateText(activity.calendarEnd, "HH:mm", activity.edtStop);
    }
}
