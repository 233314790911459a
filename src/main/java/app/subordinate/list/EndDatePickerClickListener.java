/*
 * Opens a date picker for a gathering row's end date. Each tap resets the adapter's endDate to now
 * and uses it as the dialog's starting date. When the user confirms, the chosen year, month and
 * day are written into endDate, and the date is shown in this row's end-date field as yyyy-MM-dd.
 * The dialog, its picker and the current time are then passed to ViewUtils.setMinDateAndShowB;
 * this method never calls show itself.
 */
package app.subordinate.list;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EndDatePickerClickListener implements View.OnClickListener {
    public final GatheringAdapter adapter;
    public final GatheringAdapter.GatheringViewHolder holder;

    public EndDatePickerClickListener(GatheringAdapter adapter, GatheringAdapter.GatheringViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // endDate is a single field shared by all rows, so a tap on any row overwrites the date
        // last picked in another row.
        adapter.endDate = Calendar.getInstance();
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        DatePickerDialog datePicker = new DatePickerDialog(adapter.context, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only the date parts are set, so the hour and minute from when the dialog opened
                // stay in endDate.
                adapter.endDate.set(Calendar.YEAR,year);
                // Calendar and DatePicker both count months from 0, so the value passes through
                // unchanged.
                adapter.endDate.set(Calendar.MONTH, month);
                adapter.endDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                ViewUtils.setFormattedDate(adapter.endDate, format, holder.endDateEdit);
            }
        }, adapter.endDate.get(Calendar.YEAR), adapter.endDate.get(Calendar.MONTH), adapter.endDate.get(Calendar.DAY_OF_MONTH));

        // A separate instance from endDate, so later changes to endDate do not affect the value
        // passed here.
        Calendar cal = Calendar.getInstance();
        ViewUtils.setMinDateAndShowB(cal, datePicker.getDatePicker(), datePicker);
    }
}
