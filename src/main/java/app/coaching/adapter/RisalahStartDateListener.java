/*
 * Opens a date picker for a risalah action row's due date, starting on today. The result goes to a
 * RisalahDueDateListener built from the activity, the Calendar, the row index and a yyyy-MM-dd
 * formatter. Unlike the risalah text listeners, it leaves selectedIndex untouched, because the row
 * index travels inside the date listener.
 */
package app.coaching.adapter;

import android.app.DatePickerDialog;
import android.view.View;

import app.coaching.form.RisalahDueDateListener;
import com.calnovik.general.jiep.moving.activity.FormRisalahAndActionActivity;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RisalahStartDateListener implements View.OnClickListener {

    public final RisalahActionAdapter adapter;
    public final RisalahActionAdapter.RisalahActionViewHolder holder;

    public RisalahStartDateListener(RisalahActionAdapter adapter, RisalahActionAdapter.RisalahActionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // adapter.context must be a FormRisalahAndActionActivity for this cast to succeed.
        FormRisalahAndActionActivity activity = (FormRisalahAndActionActivity) adapter.context;
        int adapterPosition = holder.getAdapterPosition();
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the formatted digits the same on any device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // DatePickerDialog takes the zero-based Calendar.MONTH directly, so the month needs no
        // shift.
        new DatePickerDialog(activity, R.style.DatePickerTheme,
                new RisalahDueDateListener(activity, calendar, adapterPosition, format),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
