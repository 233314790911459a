/*
 * Lets the user pick a step's end date, but only once its start date is set. The picker opens at
 * the step's start date. The chosen date is stored as yyyy-MM-dd in the step and shown in the row.
 * It is also copied as the next step's start, with that step's end reset, so steps stay chained
 * end to start. The whole list is then redrawn to show the change in the next row.
 */
package app.meeting.adapter2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.calnovik.onepama.R;

import java.util.Calendar;
import java.util.Date;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import app.util.ApiContainer;

public class TimeframeEndDateClickListener implements View.OnClickListener {

    private final TimeframeAdapter adapter;
    private final int position;
    private final TimeframeAdapter.LangkahViewHolder holder;

    public TimeframeEndDateClickListener(TimeframeAdapter adapter, int position, TimeframeAdapter.LangkahViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With no start date the picker is not shown; a red snackbar asks for the start date
        // instead.
        if (adapter.langkahList.get(position).getStart() == null) {
            new SnackbarHelper(adapter.context, "Isi tanggal mulai", "merah");
        } else {
            Calendar calendar = Calendar.getInstance();
            if (adapter.langkahList.get(position).getStart() != null) {
                // This seeds the picker with the start date. If the date does not parse as
                // yyyy-MM-dd, the picker opens at today.
                Date endDate = DateFormatter.parseDate(adapter.langkahList.get(position).getStart(), "yyyy-MM-dd");
                if (endDate != null) {
                    calendar.setTime(endDate);
                }
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(adapter.context, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Only year, month and day come from the picker; the current time of day stays
                    // but is dropped by the date-only format. monthOfYear is 0-based like
                    // Calendar.MONTH, so month 0 with day 5 formats as YYYY-01-05.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, monthOfYear);
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    adapter.langkahList.get(position).setEnd(ApiContainer.formatDate(cal.getTime(), "yyyy-MM-dd"));
                    String date = ApiContainer.formatDate(cal.getTime(), "yyyy-MM-dd");
                    holder.edtEnd.setText(date);

                    // The last step has no next step to update. For any other, for example
                    // position 1 of 3, step 2 gets this date as its start and an empty end.
                    if (position < adapter.langkahList.size() - 1) {
                        adapter.langkahList.get(position + 1).setStart(date);
                        adapter.langkahList.get(position + 1).setEnd("");
                    }
                    // A full redraw is needed because the next row changed only in the model; its
                    // holder is not touched here.
                    adapter.notifyDataSetChanged();
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            // The calendar passed here holds the step's start date, or today if that date did not
            // parse.
            ViewUtils.setMinDateAndShowB(calendar, datePickerDialog.getDatePicker(), datePickerDialog);

        }
    }
}
