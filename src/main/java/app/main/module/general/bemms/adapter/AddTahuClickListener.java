package app.main.module.general.bemms.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.activity.MaintenanceMonitoringMapsActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

/**
 * The technicians of the maintenance monitoring (MaintenanceMonitoringActivity): name, nrp, the job orders in hand
 * and the acceptance status; the search filters by name or nrp; a row opens the technician's monitoring
 * (MaintenanceMonitoringMapsActivity, extra "technician_nrp").
 */
public class AddTahuClickListener extends RecyclerView.Adapter<AddTahuClickListener.TechnicianViewHolder> implements Filterable {
    public final Context context;
    public final List<tbl_zaldara_tecnician> allTechnicians;
    public List<tbl_zaldara_tecnician> technicians;

    public AddTahuClickListener(Context context, List<tbl_zaldara_tecnician> technicians) {
        this.context = context;
        this.allTechnicians = technicians;
        this.technicians = technicians;
    }

    @Override
    public int getItemCount() {
        return technicians.size();
    }

    @Override
    public TechnicianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TechnicianViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_technician_zaldara, parent, false));
    }

    @Override
    public void onBindViewHolder(TechnicianViewHolder holder, int position) {
        final tbl_zaldara_tecnician technician = technicians.get(position);
        holder.name.setText(technician.getEmployee_name());
        holder.nrp.setText(technician.getEmployee_id());
        holder.progress.setText(technician.getJob_order() + " Pekerjaan");
        holder.status.setText(technician.getStatus_penerimaan());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MaintenanceMonitoringMapsActivity.class);
                intent.putExtra("technician_nrp", technician.getEmployee_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String key = text.toString().toLowerCase();
                List<tbl_zaldara_tecnician> found = new ArrayList<>();
                for (tbl_zaldara_tecnician technician : allTechnicians) {
                    if (key.isEmpty() || String.valueOf(technician.getEmployee_name()).toLowerCase().contains(key)
                            || String.valueOf(technician.getEmployee_id()).toLowerCase().contains(key)) {
                        found.add(technician);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                technicians = (List<tbl_zaldara_tecnician>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class TechnicianViewHolder extends RecyclerView.ViewHolder {
        public final TextView name, nrp, progress, status;

        public TechnicianViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            nrp = v.findViewById(R.id.nrp);
            progress = v.findViewById(R.id.progress);
            status = v.findViewById(R.id.status);
        }
    }
}
