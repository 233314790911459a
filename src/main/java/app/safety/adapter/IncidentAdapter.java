package app.safety.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.flds.activity.CnmGLIncidentCreate;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_cnm_gl_incident;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

/**
 * The GL incident CnM rows of a period (incident number and date, the group leader involved, the
 * incident kind, done once a solution is kept, the cloud icon for a row still to be sent); a row
 * opens its CnM form. IncidentFilter narrows items on the incident number, the group leader and
 * the description.
 */
public class IncidentAdapter extends RecyclerView.Adapter<IncidentAdapter.IncidentViewHolder> {
    public Context context;
    public List<tbl_cnm_gl_incident> all;
    public List<tbl_cnm_gl_incident> items;

    public IncidentAdapter(Context context, List<tbl_cnm_gl_incident> items) {
        this.context = context;
        this.all = items;
        this.items = items;
    }

    @NonNull
    @Override
    public IncidentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IncidentViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_weekly_cnm_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IncidentViewHolder holder, int position) {
        final tbl_cnm_gl_incident row = items.get(position);
        holder.tvHeader.setText(row.insiden_no + " - " + row.insiden_date);
        holder.tvUnit.setText(row.nrp + " - " + row.NAMA_PELAKU_KORBAN);
        holder.tvProblem.setText(row.jenis_insiden);
        if (!TextUtils.isEmpty(row.solution)) {
            holder.tvStatus.setBackgroundResource(R.drawable.back_sl_done);
            ViewUtils.setTextViewColor(context, R.color.approved, holder.tvStatus);
            holder.tvStatus.setText("Done");
        } else {
            holder.tvStatus.setBackgroundResource(R.drawable.back_sl_not_yet);
            ViewUtils.setTextViewColor(context, R.color.merah, holder.tvStatus);
            holder.tvStatus.setText("Not Yet");
        }
        holder.imgSync.setImageResource(row.status == 2 ? com.calnovik.onepama.R.drawable.ic_cloud_upload2 : com.calnovik.onepama.R.drawable.ic_cloud_done2);
        holder.masterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CnmGLIncidentCreate.class);
                intent.putExtra("header", row.insiden_no);
                intent.putExtra("pid", row.pid);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class IncidentFilter extends Filter {
        private final IncidentAdapter adapter;

        public IncidentFilter(IncidentAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence text) {
            String wanted = text.toString().toLowerCase();
            List<tbl_cnm_gl_incident> found = new ArrayList<>();
            for (tbl_cnm_gl_incident row : adapter.all) {
                if (wanted.isEmpty() || String.valueOf(row.insiden_no).toLowerCase().contains(wanted)
                        || String.valueOf(row.nrp).toLowerCase().contains(wanted)
                        || String.valueOf(row.NAMA_PELAKU_KORBAN).toLowerCase().contains(wanted)
                        || String.valueOf(row.insiden_deskripsi).toLowerCase().contains(wanted)) {
                    found.add(row);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence text, FilterResults results) {
            adapter.items = (List<tbl_cnm_gl_incident>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    public static class IncidentViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView tvHeader;
        public TextView tvUnit;
        public TextView tvProblem;
        public TextView tvStatus;
        public ImageView imgSync;

        public IncidentViewHolder(@NonNull View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            tvHeader = itemView.findViewById(R.id.tv_header);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            tvProblem = itemView.findViewById(R.id.tv_problem);
            tvStatus = itemView.findViewById(R.id.tv_status);
            imgSync = itemView.findViewById(R.id.img_sync);
        }
    }
}
