/*
 * Handles a tap on a step row's start-date control. For any step after the first, it shows an
 * alert until the previous step has an end date. Otherwise it opens a picker seeded from that end
 * date, or from today. The chosen date is stored on the step as yyyy-MM-dd and shown in its start
 * field. Unlike the end-date listener, it changes no other row and does not notify the adapter.
 */
package app.meeting.adapter2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.calnovik.onepama.R;

import app.auth.account.AlertHelper;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.Calendar;
import java.util.Date;

public class StartDateClickListener implements View.OnClickListener {

    public final LangkahAdapter host;
    public final int position;
    public final LangkahAdapter.LangkahViewHolder holder;

    public StartDateClickListener(LangkahAdapter host, int position, LangkahAdapter.LangkahViewHolder holder) {
        this.host = host;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The first step (position 0) has no previous step, so it can always pick a date. For
        // later steps, a missing previous end date shows an alert instead.
        if (position > 0 && host.items.get(position - 1).getEND_DATE() == null) {
            new AlertHelper(host.context,"Isi tanggal langkah sebelumnya","merah");
        } else {
            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener(){

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // The picker's month is 0-based, as Calendar.MONTH is, so it is set unchanged.
                    // Time-of-day fields keep their current values, but the format drops them.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR,year);
                    calendar.set(Calendar.MONTH,month);
                    calendar.set(Calendar.DATE,dayOfMonth);

                    host.items.get(position).setSTART_DATE(ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd"));
                    String text = ApiContainer.formatDate(calendar.getTime(),"yyyy-MM-dd");

                    // Only this row's field is updated. With no notify call, other rows keep the
                    // text from their last bind.
                    holder.startEdit.setText(text);
                }
            };

            // The calendar stays on today for the first step, or when the previous end date
            // doesn't parse.
            Calendar calendar = Calendar.getInstance();

            // the picker opens on the previous step's end date
            if (position > 0 && host.items.get(position - 1).getEND_DATE() != null){
                Date endDate = DateFormatter.parseDate(host.items.get(position-1).getEND_DATE(),"yyyy-MM-dd");
                if (endDate != null) {
                    calendar.setTime(endDate);
                }
            }

            DatePickerDialog dialog = new DatePickerDialog(host.context,R.style.DatePickerTheme,dateSetListener,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE));

            // The calendar, the picker and the dialog go to ViewUtils.setMinDateAndShowB, and
            // nothing here calls show on the dialog directly.
            ViewUtils.setMinDateAndShowB(calendar,dialog.getDatePicker(),dialog);
        }
    }
}
