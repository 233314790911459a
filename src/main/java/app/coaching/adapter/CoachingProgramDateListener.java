/*
 * Opens a date picker for a coaching-program row's due date, starting on today's date. The chosen
 * date goes to a CoachingProgram2DueDateListener built from the activity, the Calendar, the row
 * index and a yyyy-MM-dd formatter. The row therefore travels inside that listener rather than
 * through a field on the activity.
 */
package app.coaching.adapter;

import android.app.DatePickerDialog;
import android.view.View;

import app.coaching.form.CoachingProgram2DueDateListener;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CoachingProgramDateListener implements View.OnClickListener {

    public final CoachingProgressAdapter adapter;
    public final CoachingProgressAdapter.ViewHolder holder;

    public CoachingProgramDateListener(CoachingProgressAdapter adapter, CoachingProgressAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        FormCoachingProgram2Activity activity = (FormCoachingProgram2Activity) adapter.context;
        int adapterPosition = holder.getAdapterPosition();
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the digits and separators the same whatever locale the device uses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month is passed
        // without adjustment.
        new DatePickerDialog(activity, R.style.DatePickerTheme,
                new CoachingProgram2DueDateListener(activity, calendar, adapterPosition, format),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
