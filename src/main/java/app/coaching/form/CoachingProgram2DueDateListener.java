/*
 * Writes a picked date into the supplied calendar, formats it with the given pattern and stores
 * the text as one coaching detail row's due date before redrawing that row.
 */
package app.coaching.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CoachingProgram2DueDateListener implements DatePickerDialog.OnDateSetListener {

    public final FormCoachingProgram2Activity activity;
    /**
     * The calendar is changed in place on each pick, so its time-of-day fields keep whatever the
     * caller set.
     */
    public final Calendar calendar;
    public final int position;
    public final SimpleDateFormat dateFormat;

    public CoachingProgram2DueDateListener(FormCoachingProgram2Activity activity,
                                           Calendar calendar, int position,
                                           SimpleDateFormat dateFormat) {
        this.activity = activity;
        this.calendar = calendar;
        this.position = position;
        this.dateFormat = dateFormat;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // The month arrives zero-based from DatePicker, matching Calendar.MONTH, so no offset is
        // applied.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String date = dateFormat.format(calendar.getTime());
        activity.details.get(position).setDue_date(date);
        activity.adapter.notifyItemChanged(position);
    }
}
