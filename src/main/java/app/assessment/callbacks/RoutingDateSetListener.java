/*
 * Writes a picked date into one routing row. It stores the day in the activity's shared end
 * calendar, formats it with the given pattern into that row's status date, and refreshes only that
 * row.
 */
package app.assessment.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calnovik.ocel_lsp.activity.EditRoutingActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RoutingDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EditRoutingActivity activity;
    public final int position;
    public final SimpleDateFormat format;

    public RoutingDateSetListener(EditRoutingActivity activity, int position, SimpleDateFormat format) {
        this.activity = activity;
        this.position = position;
        this.format = format;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only year, month and day are set on calendarEnd, so its time of day and other fields
        // keep their earlier values.
        activity.calendarEnd.set(Calendar.YEAR, year);
        activity.calendarEnd.set(Calendar.MONTH, monthOfYear);
        activity.calendarEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        activity.routingData.get(position).setStatus_date(format.format(activity.calendarEnd.getTime()));
        // Only the row at position is redrawn. The index must still match routingData when the
        // date is chosen.
        activity.adapter.notifyItemChanged(position);
    }
}
