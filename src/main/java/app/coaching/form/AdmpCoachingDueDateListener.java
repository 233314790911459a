/*
 * Handles a due date picked for one detail row. The picked day goes into startCalendar, is
 * formatted with the supplied pattern and is stored as that row's due date, and then the adapter
 * row is redrawn. endCalendar is also set from the activity's tempint1, tempint2 and tempint3
 * fields on each pick.
 */
package app.coaching.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calnovik.general.jiep.moving.activity.FormAdmpCoachingActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AdmpCoachingDueDateListener implements DatePickerDialog.OnDateSetListener {

    public final FormAdmpCoachingActivity activity;
    public final Calendar startCalendar;
    public final Calendar endCalendar;
    /**
     * Index into activity.details and the adapter row to update, fixed at construction.
     */
    public final int position;
    public final SimpleDateFormat dateFormat;

    public AdmpCoachingDueDateListener(FormAdmpCoachingActivity activity, Calendar startCalendar,
                                       Calendar endCalendar, int position, SimpleDateFormat dateFormat) {
        this.activity = activity;
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        this.position = position;
        this.dateFormat = dateFormat;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, like Calendar.MONTH, so they are stored unchanged.
        startCalendar.set(Calendar.YEAR, year);
        startCalendar.set(Calendar.MONTH, month);
        startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        endCalendar.set(Calendar.YEAR, activity.tempint1);
        // tempint2 is treated as a one-based month, so 1 becomes Calendar.JANUARY (0).
        endCalendar.set(Calendar.MONTH, activity.tempint2 - 1);
        endCalendar.set(Calendar.DAY_OF_MONTH, activity.tempint3);

        String date = dateFormat.format(startCalendar.getTime());
        activity.details.get(position).setdUE_DATE(date);
        activity.adapter.notifyItemChanged(position);
    }
}
