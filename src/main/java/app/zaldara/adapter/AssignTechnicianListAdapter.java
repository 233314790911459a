package app.zaldara.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsZALDARABreakdownList;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

/**
 * The GL's job orders in the assignment screen (AssignTechnicianActivity): unit, asset, location, complaint, the
 * executor once assigned and the plan date of each job; a tap hands the job to the screen's handler with the list
 * type (1 the Breakdown tab, 0 the Preventive tab).
 */
public class AssignTechnicianListAdapter extends RecyclerView.Adapter<AssignTechnicianListAdapter.JobViewHolder> {

    /** What a tap on a job order does. */
    public interface ItemHandler {
        void onItemClick(ClsZALDARABreakdownList job, int position, int listType);
    }

    public final Context context;
    public final List<ClsZALDARABreakdownList> jobs;
    public final ItemHandler handler;
    public final int listType;

    public AssignTechnicianListAdapter(Context context, List<ClsZALDARABreakdownList> jobs, ItemHandler handler, int listType) {
        this.context = context;
        this.jobs = jobs;
        this.handler = handler;
        this.listType = listType;
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    @Override
    public JobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JobViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_zaldara_maintenance, parent, false));
    }

    @Override
    public void onBindViewHolder(JobViewHolder holder, int position) {
        ClsZALDARABreakdownList job = jobs.get(position);
        holder.unit.setText(job.getBreakdown_unit());
        holder.asset.setText("No Asset : " + job.getAssets_number());
        holder.location.setText("Location : " + job.getBreakdown_locations());
        holder.complaint.setText("Keluhan : " + job.getKeluhan());
        String executor = job.getPelaksana();
        holder.date.setText("Plan : " + job.getBreakdown_date_convert()
                + (executor == null || executor.isEmpty() ? "" : "  Pelaksana : " + executor));
        if (job.getTrans_bgcolor() != null && !job.getTrans_bgcolor().isEmpty()) {
            holder.unit.setBackgroundColor(Color.parseColor(job.getTrans_bgcolor()));
        } else {
            holder.unit.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && handler != null) handler.onItemClick(jobs.get(at), at, listType);
        });
    }

    public static class JobViewHolder extends RecyclerView.ViewHolder {
        public final TextView unit, asset, location, complaint, date;

        public JobViewHolder(View v) {
            super(v);
            unit = v.findViewById(R.id.tv_type_radio);
            asset = v.findViewById(R.id.tv_noasset);
            location = v.findViewById(R.id.tv_location);
            complaint = v.findViewById(R.id.tv_keluhan);
            date = v.findViewById(R.id.tv_tgl_created);
        }
    }
}
