/*
 * Lets the user pick a step's start date, and every step after the first needs the previous step's
 * end date first. The picker opens at the previous step's end, or at today for the first step. The
 * chosen date is stored as yyyy-MM-dd and this step's end is cleared, so the end must be picked
 * again. Only this row's fields are updated; the list is not redrawn.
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

public class TimeframeStartDateClickListener implements View.OnClickListener {

    private final TimeframeAdapter adapter;
    private final int position;
    private final TimeframeAdapter.LangkahViewHolder holder;

    public TimeframeStartDateClickListener(TimeframeAdapter adapter, int position, TimeframeAdapter.LangkahViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Step 0 has no previous step and is always allowed. Later steps need the previous step's
        // end to be non-null.
        if (position > 0 && adapter.langkahList.get(position - 1).getEnd() == null) {
            new SnackbarHelper(adapter.context, "Isi tanggal langkah sebelumnya", "merah");
        } else {
            Calendar calendar = Calendar.getInstance();
            // For position 0, or when the previous end does not parse, the calendar stays at
            // today.
            if (position > 0 && adapter.langkahList.get(position - 1).getEnd() != null) {
                Date startDate = DateFormatter.parseDate(adapter.langkahList.get(position - 1).getEnd(), "yyyy-MM-dd");
                if (startDate != null) {
                    calendar.setTime(startDate);
                }
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(adapter.context, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Year, month and day replace today's values; monthOfYear is 0-based like
                    // Calendar.MONTH, and the time of day is dropped by the date-only format.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, monthOfYear);
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // Setting a new start clears the end date, both on screen and in the model.
                    adapter.langkahList.get(position).setStart(ApiContainer.formatDate(cal.getTime(), "yyyy-MM-dd"));
                    adapter.langkahList.get(position).setEnd(null);
                    String date = ApiContainer.formatDate(cal.getTime(), "yyyy-MM-dd");
                    // This row's fields are set directly instead of through a notify call, since
                    // only this step changed.
                    holder.edtStart.setText(date);
                    holder.edtEnd.setText("");
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            // Here the calendar holds the previous step's end date, or today.
            ViewUtils.setMinDateAndShowB(calendar, datePickerDialog.getDatePicker(), datePickerDialog);

        }
    }
}
