package app.core.common.qtima.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.quarotix.model.ClsDashboardLeadTime;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

/**
 * The rows of the lead time and response time index dashboards (DashboardIndexLeadTime,
 * DashboardIndexResponseTime): one mechanic a row, "nrp - nama", the count of work orders, the average time and
 * the index. SearchFilter narrows filteredItems to the mechanics whose nrp or name holds the text, as the redo
 * dashboard's adapter does.
 */
public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {

    public final List<ClsDashboardLeadTime> allItems;
    public List<ClsDashboardLeadTime> filteredItems;

    public DashboardAdapter(Context context, List<ClsDashboardLeadTime> items) {
        this.allItems = items;
        this.filteredItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_dashboard_leadtime, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsDashboardLeadTime row = filteredItems.get(position);
        holder.txt_nama.setText(row.getNrp() + " - " + row.getNama());
        holder.txt_qty_wo.setText("Jumlah WO : " + row.getQty_wo());
        holder.txt_avg_time.setText("Rata-rata : " + row.getAvg_time() + " Jam");
        holder.txt_index.setText(row.getSi());
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_nama, txt_qty_wo, txt_avg_time, txt_index;

        ViewHolder(View itemView) {
            super(itemView);
            txt_nama = itemView.findViewById(R.id.txt_nama);
            txt_qty_wo = itemView.findViewById(R.id.txt_qty_wo);
            txt_avg_time = itemView.findViewById(R.id.txt_avg_time);
            txt_index = itemView.findViewById(R.id.txt_index);
        }
    }

    /** Keeps the rows whose nrp or name holds the text (any case); an empty text keeps them all. */
    public static class SearchFilter extends Filter {
        private final DashboardAdapter adapter;

        public SearchFilter(DashboardAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String text = constraint.toString().toLowerCase();
            List<ClsDashboardLeadTime> found = new ArrayList<>();
            for (ClsDashboardLeadTime row : adapter.allItems) {
                if (text.isEmpty() || String.valueOf(row.getNrp()).toLowerCase().contains(text)
                        || String.valueOf(row.getNama()).toLowerCase().contains(text)) found.add(row);
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.filteredItems = (List<ClsDashboardLeadTime>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
