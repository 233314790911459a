package app.common.feature.qtima.sensitivity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.quarotix.model.ClsDashboardSensitivity;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

/**
 * The rows of the sensitivity index dashboard (DashboardIndexSensitivity): one mechanic a row, "nrp - nama" and the
 * three indexes the model carries (redo, lead time, response). The filter keeps the mechanics whose nrp or name holds
 * the text, into filteredItems, which the screen reads for its no-data view.
 */
public class SensitivityAdapter extends RecyclerView.Adapter<SensitivityAdapter.ViewHolder> implements Filterable {

    public final List<ClsDashboardSensitivity> allItems;
    public List<ClsDashboardSensitivity> filteredItems;

    public SensitivityAdapter(Context context, List<ClsDashboardSensitivity> items) {
        this.allItems = items;
        this.filteredItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_dashboard_sensitivity, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsDashboardSensitivity row = filteredItems.get(position);
        holder.txt_nama.setText(row.getNrp() + " - " + row.getNama());
        holder.txt_index_redo.setText("Index Redo : " + row.getIndex_redo());
        holder.txt_index_leadtime.setText("Index Lead Time : " + row.getIndex_leadtime());
        holder.txt_index_response.setText("Index Response : " + row.getIndex_response());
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
                String text = constraint.toString().toLowerCase();
                List<ClsDashboardSensitivity> found = new ArrayList<>();
                for (ClsDashboardSensitivity row : allItems) {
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
                filteredItems = (List<ClsDashboardSensitivity>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_nama, txt_index_redo, txt_index_leadtime, txt_index_response;

        ViewHolder(View itemView) {
            super(itemView);
            txt_nama = itemView.findViewById(R.id.txt_nama);
            txt_index_redo = itemView.findViewById(R.id.txt_index_redo);
            txt_index_leadtime = itemView.findViewById(R.id.txt_index_leadtime);
            txt_index_response = itemView.findViewById(R.id.txt_index_response);
        }
    }
}
