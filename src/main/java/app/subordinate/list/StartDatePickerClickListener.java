/*
 * Opens a date picker for a gathering row's start date. Each tap resets the adapter's startDate to
 * now and uses it as the dialog's starting date. When the user confirms, the chosen year, month
 * and day are written into startDate, and the date is shown in this row's start-date field as
 * yyyy-MM-dd. The dialog, its picker and the current time are then passed to
 * ViewUtils.setMinDateAndShowB; this method never calls show itself.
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

public class StartDatePickerClickListener implements View.OnClickListener {

    public final GatheringAdapter adapter;
    public final GatheringAdapter.GatheringViewHolder holder;

    public StartDatePickerClickListener(GatheringAdapter adapter, GatheringAdapter.GatheringViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // startDate is a single field shared by all rows, so a tap on any row overwrites the date
        // last picked in another row.
        adapter.startDate = Calendar.getInstance();
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        DatePickerDialog datePicker = new DatePickerDialog(adapter.context, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                adapter.startDate.set(Calendar.YEAR,year);
                // Calendar and DatePicker both count months from 0, so the month is stored as
                // given.
                adapter.startDate.set(Calendar.MONTH, month);
                adapter.startDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The field text, not startDate, is what SubmitGatheringClickListener later sends.
                ViewUtils.setFormattedDate(adapter.startDate, format, holder.startDateEdit);
            }
        }, adapter.startDate.get(Calendar.YEAR), adapter.startDate.get(Calendar.MONTH), adapter.startDate.get(Calendar.DAY_OF_MONTH));

        // A separate instance from startDate, so later changes to startDate do not affect the
        // value passed here.
        Calendar cal = Calendar.getInstance();
        ViewUtils.setMinDateAndShowB(cal, datePicker.getDatePicker(), datePicker);
    }
}
