package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ReportResultFTW's list (List Status FTW): one rv_report_result_ftw row an employee, "nrp - name" coloured by his
 * fatigue status, with his pit, fleet, unit, shift and status; the search narrows the rows by nrp or name.
 */
public class ReportResultAdapter extends RecyclerView.Adapter implements Filterable {

    /** What the screen hands in for its rows; the list's screen asks nothing of it. */
    public interface Listener {
    }

    public final Context context;
    public final Listener listener;
    public final List<ClsReportResultFTW> allItems;
    public List<ClsReportResultFTW> filteredItems;

    public ReportResultAdapter(Context context, List<ClsReportResultFTW> items, Listener listener) {
        this.context = context;
        this.allItems = items;
        this.filteredItems = items;
        this.listener = listener;
    }

    public class ReportResultHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout masterLayout;
        public final TextView nameText;
        public final TextView pitText;
        public final TextView fleetText;
        public final TextView unitText;
        public final TextView shiftText;
        public final TextView statusText;

        public ReportResultHolder(View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.rv_master);
            nameText = itemView.findViewById(R.id.txt_nama);
            pitText = itemView.findViewById(R.id.txt_pit);
            fleetText = itemView.findViewById(R.id.txt_fleet);
            unitText = itemView.findViewById(R.id.txt_unit);
            shiftText = itemView.findViewById(R.id.txt_shift);
            statusText = itemView.findViewById(R.id.txt_status_fatigue);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReportResultHolder(ViewUtils.inflateLayout(parent, R.layout.rv_report_result_ftw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ReportResultHolder holder = (ReportResultHolder) viewHolder;
        ClsReportResultFTW item = filteredItems.get(position);
        holder.nameText.setText(item.getNrp() + " - " + item.getNama());
        holder.pitText.setText("Pit: " + item.getPit());
        holder.fleetText.setText("Fleet: " + item.getFleet());
        holder.unitText.setText("Unit: " + item.getUnit());
        holder.shiftText.setText("Shift: " + item.getShift());
        holder.statusText.setText(item.getStatus_fatigue());
        String status = item.getStatus_fatigue() == null ? "" : item.getStatus_fatigue();
        if (status.contains("FATIGUE")) {
            holder.nameText.setBackgroundColor(Color.RED);
            holder.nameText.setTextColor(Color.WHITE);
        } else if (status.contains("PENGAWASAN")) {
            holder.nameText.setBackgroundColor(Color.YELLOW);
            holder.nameText.setTextColor(Color.BLACK);
        } else if (status.contains("BELUM") || status.isEmpty()) {
            holder.nameText.setBackgroundColor(Color.GRAY);
            holder.nameText.setTextColor(Color.WHITE);
        } else {
            holder.nameText.setBackgroundColor(Color.GREEN);
            holder.nameText.setTextColor(Color.BLACK);
        }
        holder.masterLayout.setOnClickListener(new ReportResultClickListener(this, holder, item));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String term = constraint == null ? "" : constraint.toString().toLowerCase();
                List<ClsReportResultFTW> found = new ArrayList<>();
                for (ClsReportResultFTW item : allItems) {
                    if (term.isEmpty() || String.valueOf(item.getNrp()).toLowerCase().contains(term)
                            || String.valueOf(item.getNama()).toLowerCase().contains(term))
                        found.add(item);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredItems = (List<ClsReportResultFTW>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
