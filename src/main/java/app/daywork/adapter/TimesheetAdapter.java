package app.daywork.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_dw_vw_timesheet;

import java.util.List;

/**
 * The outstanding daywork timesheets (DayworkTimesheetOutstanding): per row the daywork number, its date and hour,
 * status, job, location and IUP, and who created it.
 */
public class TimesheetAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<tbl_dw_vw_timesheet> timesheets;

    public TimesheetAdapter(Context context, List<tbl_dw_vw_timesheet> timesheets) {
        this.context = context;
        this.timesheets = timesheets;
    }

    @Override
    public int getItemCount() {
        return timesheets != null ? timesheets.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_dw_timesheet, parent, false);
        return new TimesheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimesheetViewHolder h = (TimesheetViewHolder) holder;
        tbl_dw_vw_timesheet t = timesheets.get(position);
        h.idText.setText(t.getId_dw());
        h.dateText.setText(t.getTanggal_dw() + " " + t.getJam_dw());
        h.statusText.setText(t.getStatus());
        h.jobText.setText(t.getDesk_pekerjaan());
        h.locationText.setText(t.getLokasi() + " - " + t.getIup());
        h.createdText.setText(t.getCreated_name());
    }

    public class TimesheetViewHolder extends RecyclerView.ViewHolder {
        public TextView idText, dateText, statusText, jobText, locationText, createdText;

        public TimesheetViewHolder(View view) {
            super(view);
            idText = view.findViewById(R.id.tv_dw_id);
            dateText = view.findViewById(R.id.tv_dw_date);
            statusText = view.findViewById(R.id.tv_dw_status);
            jobText = view.findViewById(R.id.tv_dw_job);
            locationText = view.findViewById(R.id.tv_dw_location);
            createdText = view.findViewById(R.id.tv_dw_created);
        }
    }
}
