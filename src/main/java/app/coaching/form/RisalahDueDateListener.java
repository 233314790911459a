/*
 * Writes a picked date into the supplied calendar, formats it with the given pattern and stores it
 * as the due date of one risalah detail row, then redraws that row through detailAdapter.
 */
package app.coaching.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calnovik.general.jiep.moving.activity.FormRisalahAndActionActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RisalahDueDateListener implements DatePickerDialog.OnDateSetListener {

    public final FormRisalahAndActionActivity activity;
    public final Calendar calendar;
    /**
     * Row index into activity.details and detailAdapter, fixed at construction.
     */
    public final int position;
    public final SimpleDateFormat dateFormat;

    public RisalahDueDateListener(FormRisalahAndActionActivity activity, Calendar calendar,
                                  int position, SimpleDateFormat dateFormat) {
        this.activity = activity;
        this.calendar = calendar;
        this.position = position;
        this.dateFormat = dateFormat;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // DatePicker supplies a zero-based month, which Calendar.MONTH also uses, so 0 means
        // January.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String date = dateFormat.format(calendar.getTime());
        activity.details.get(position).setDue_date(date);
        activity.detailAdapter.notifyItemChanged(position);
    }
}
