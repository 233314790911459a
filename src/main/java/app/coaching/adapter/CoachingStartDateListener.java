/*
 * Opens a date picker for a coaching row's start date and hands the result to an
 * AdmpCoachingDueDateListener. That listener is built from the activity, two Calendars, the row
 * index and a yyyy-MM-dd formatter. Unlike the text-field listeners of this adapter, this one
 * leaves indextemp alone, because the row index travels inside the date listener.
 */
package app.coaching.adapter;

import android.app.DatePickerDialog;
import android.view.View;

import app.coaching.form.AdmpCoachingDueDateListener;
import com.calnovik.general.jiep.moving.activity.FormAdmpCoachingActivity;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CoachingStartDateListener implements View.OnClickListener {

    public final CoachingAdapter adapter;
    public final CoachingAdapter.CoachingViewHolder holder;

    public CoachingStartDateListener(CoachingAdapter adapter, CoachingAdapter.CoachingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FormAdmpCoachingActivity activity = (FormAdmpCoachingActivity) adapter.context;
        int adapterPosition = holder.getAdapterPosition();
        Calendar calendar = Calendar.getInstance();
        // This is a second Calendar instance, separate from the one that seeds the dialog, and it
        // is passed to the listener as well. Both start at the current time.
        Calendar pickedDate = Calendar.getInstance();
        // Locale.US keeps the formatted digits independent of the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Dialog opens on today's date; the picked date is written back for this row
        new DatePickerDialog(activity, R.style.DatePickerTheme,
                new AdmpCoachingDueDateListener(activity, calendar, pickedDate, adapterPosition, format),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
