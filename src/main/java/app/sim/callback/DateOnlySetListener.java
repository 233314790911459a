/*
 * Stores a picked date into the activity's jdiDateCalendar and passes that calendar to
 * ViewUtils.setDateText with the pattern yyyy-MM-dd and edtJdiDate. No time step follows, so hour,
 * minute and seconds keep their earlier values.
 */
package app.sim.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calnovik.onepama.jiep.sim.activity.SimLKMInput;

import app.text.ViewUtils;

import java.util.Calendar;

public class DateOnlySetListener implements DatePickerDialog.OnDateSetListener {

    public final SimLKMInput activity;

    public DateOnlySetListener(SimLKMInput activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        activity.jdiDateCalendar.set(Calendar.YEAR, year);
        activity.jdiDateCalendar.set(Calendar.MONTH, month);
        activity.jdiDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        ViewUtils.setDateText(
                activity.jdiDateCalendar,
                "yyyy-MM-dd",
                activity.edtJdiDate
        );
    }
}
