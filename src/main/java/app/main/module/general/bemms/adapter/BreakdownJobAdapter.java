package app.main.module.general.bemms.adapter;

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
 * A technician's job orders in the maintenance monitoring (MaintenanceMonitoringJOActivity): unit, asset, location,
 * complaint and dates of each breakdown job; listType 0 lists the jobs in progress (plan date), 1 the closed ones
 * (plan and actual date).
 */
public class BreakdownJobAdapter extends RecyclerView.Adapter<BreakdownJobAdapter.JobViewHolder> {
    public final Context context;
    public final List<ClsZALDARABreakdownList> jobs;
    public final int listType;

    public BreakdownJobAdapter(Context context, List<ClsZALDARABreakdownList> jobs, int listType) {
        this.context = context;
        this.jobs = jobs;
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
        String act = job.getBreakdown_act_convert();
        holder.date.setText(listType == 1 ? "Plan : " + job.getBreakdown_date_convert() + "  Act : " + (act == null || act.isEmpty() ? "-" : act)
                : "Plan : " + job.getBreakdown_date_convert());
        if (job.getTrans_bgcolor() != null && !job.getTrans_bgcolor().isEmpty()) {
            holder.unit.setBackgroundColor(Color.parseColor(job.getTrans_bgcolor()));
        } else {
            holder.unit.setBackgroundColor(Color.TRANSPARENT);
        }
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
