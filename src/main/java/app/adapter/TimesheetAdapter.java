/*
 * Shows timesheet rows in a RecyclerView, one row per record in the list it was given. The adapter
 * keeps that list reference and reads it on every count and bind, so callers that change the list
 * must notify the adapter. Each row shows the date reformatted for display, plus clock-in, shift,
 * clock-out, work code and overtime as stored text.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.optrack.R;
import com.calnovik.optrack.model.ClsOptracktimesheet;

import app.auth.account.DateFormatter;

import java.util.List;

public class TimesheetAdapter extends RecyclerView.Adapter {

    public List<ClsOptracktimesheet> timesheets;

    public TimesheetAdapter(Context context, List<ClsOptracktimesheet> timesheets){
        this.timesheets = timesheets;

    }


    @Override
    public int getItemCount() {
        return timesheets.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // TANGGAL is parsed as a four-digit year, month and day joined by dashes, then rewritten
        // as day, full month name and year.
        final String pattern_input = "yyyy-MM-dd";
        final String pattern_output = "dd MMMM yyyy";

        TimesheetHolder timesheetHolder = (TimesheetHolder) holder;

        // DateFormatter converts the date on each bind, and the record keeps its stored format.
        timesheetHolder.date.setText(DateFormatter.convertDateFormat(pattern_input, pattern_output, timesheets.get(position).getTANGGAL()));
        timesheetHolder.timeIn.setText(timesheets.get(position).getIN());
        timesheetHolder.shift.setText(timesheets.get(position).getSHIFT());
        timesheetHolder.timeOut.setText(timesheets.get(position).getOUT());
        timesheetHolder.workCode.setText(timesheets.get(position).getABSENT());
        timesheetHolder.overtime.setText(timesheets.get(position).getOT());


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, because the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_list_timesheet, parent, false);
        return new TimesheetHolder(view);
    }

    public class TimesheetHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView timeIn;
        public TextView shift;
        public TextView timeOut;
        public TextView workCode;
        public TextView overtime;


        public TimesheetHolder(View itemView) {
            super(itemView);

            itemView.getContext();
            this.date = itemView.findViewById(R.id.tanggal);
            this.timeIn = itemView.findViewById(R.id.in);
            this.shift = itemView.findViewById(R.id.shift);
            this.timeOut = itemView.findViewById(R.id.out);
            this.workCode = itemView.findViewById(R.id.workcode);
            this.overtime = itemView.findViewById(R.id.ot);
        }
    }
}
