/*
 * Handles a tap on a step row's end-date control in LangkahAdapter. Until that step has a start
 * date, it only shows an alert. Otherwise it opens a date picker seeded from the start date. The
 * chosen date is written as yyyy-MM-dd into the step, into its end field and into the next step's
 * start date, and then every row is rebound.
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

public class EndDateClickListener implements View.OnClickListener {

    /**
     * The listener reads and changes the adapter's own items list, so edits land in the list the
     * adapter displays.
     */
    public final LangkahAdapter host;
    /**
     * This is the row index fixed when the row was bound, and every item lookup here uses it.
     */
    public final int position;
    public final LangkahAdapter.LangkahViewHolder holder;

    public EndDateClickListener(LangkahAdapter host, int position, LangkahAdapter.LangkahViewHolder holder) {
        this.host = host;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A step without a start date cannot get an end date, so the user is alerted and no picker
        // opens.
        if (host.items.get(position).getSTART_DATE() == null) {
            new AlertHelper(host.context,"Isi tanggal mulai","merah");
        } else {
            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener(){

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker gives the month 0-based (0 = January), the same scale as
                    // Calendar.MONTH, so it is set unchanged. The hour and minute keep the current
                    // time, but the date-only format drops them.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR,year);
                    calendar.set(Calendar.MONTH,month);
                    calendar.set(Calendar.DATE,dayOfMonth);

                    host.items.get(position).setEND_DATE(ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd"));
                    String text = ApiContainer.formatDate(calendar.getTime(),"yyyy-MM-dd");

                    holder.endEdit.setText(text);

                    // the next step starts where this one ends
                    if (position < host.items.size() - 1){
                        host.items.get(position + 1).setSTART_DATE(text);
                    }
                    // A full refresh is used because the next row's start text may have changed as
                    // well as this row.
                    host.notifyDataSetChanged();
                }
            };

            // The picker stays on today if the stored start date fails to parse.
            Calendar calendar = Calendar.getInstance();

            // The picker opens on this step's start date when it can be read.
            if (host.items.get(position).getSTART_DATE() != null){
                Date startDate = DateFormatter.parseDate(host.items.get(position).getSTART_DATE(),"yyyy-MM-dd");
                if (startDate != null) {
                    calendar.setTime(startDate);
                }
            }

            DatePickerDialog dialog = new DatePickerDialog(host.context,R.style.DatePickerTheme,dateSetListener,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE));

            // The calendar, the picker and the dialog are handed to ViewUtils.setMinDateAndShowB,
            // and nothing here calls show on the dialog directly.
            ViewUtils.setMinDateAndShowB(calendar,dialog.getDatePicker(),dialog);
        }
    }
}
