package app.ui.list;

import android.app.DatePickerDialog;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The start date box of a GL disposal mapping row (GlDisposalAdapter): picks a day, shows it in the row and keeps it as
 * the row's startdate, which the row's save (SaveGlListener) sends.
 */
public class StartDatePickListener implements View.OnClickListener {
    public final GlDisposalAdapter adapter;
    public final GlDisposalAdapter.GlDisposalViewHolder holder;
    public final int position;

    public StartDatePickListener(GlDisposalAdapter adapter, GlDisposalAdapter.GlDisposalViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = holder.calendar;
        new DatePickerDialog(adapter.context, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            holder.startTimeEdit.setText(new SimpleDateFormat("dd-MMM-yyyy").format(calendar.getTime()));
            adapter.items.get(position).startdate = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00").format(calendar.getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
