package h.x.i.q6.t.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.rim.model.ClsRimPendingJob;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The RIM pending-job rows (RimListPendingJob): serial number, unit and HM, status, who entered it and when.
 * The search box filters them by serial number, unit, status or input user.
 */
public class PendingJobAdapter extends RecyclerView.Adapter<PendingJobAdapter.ViewHolder> implements Filterable {

    public final Context context;
    public List<ClsRimPendingJob> items;
    public final List<ClsRimPendingJob> allItems;

    public PendingJobAdapter(Context context, List<ClsRimPendingJob> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_rim_pending_job, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsRimPendingJob job = items.get(position);
        holder.snText.setText(job.getNosn());
        holder.unitText.setText(orDash(job.getNounit()) + " / HM " + orDash(job.getHmunit()));
        holder.statusText.setText(job.getStatus());
        holder.inputText.setText(orDash(job.getInputby()) + (job.getInputat() == null ? ""
                : ", " + new SimpleDateFormat("dd MMM yyyy", Locale.US).format(job.getInputat())));
    }

    private static String orDash(String text) {
        return text == null || text.isEmpty() ? "-" : text;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                List<ClsRimPendingJob> found = new ArrayList<>();
                for (ClsRimPendingJob job : allItems) {
                    String text = (job.getNosn() + " " + job.getNounit() + " " + job.getStatus() + " " + job.getInputby())
                            .toLowerCase(Locale.ROOT);
                    if (text.contains(query)) found.add(job);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (List<ClsRimPendingJob>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView snText, unitText, statusText, inputText;

        public ViewHolder(View itemView) {
            super(itemView);
            snText = itemView.findViewById(R.id.txt_rim_sn);
            unitText = itemView.findViewById(R.id.txt_rim_unit);
            statusText = itemView.findViewById(R.id.txt_rim_status);
            inputText = itemView.findViewById(R.id.txt_rim_input);
        }
    }
}
