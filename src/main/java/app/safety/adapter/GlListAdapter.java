/*
 * Shows a searchable list of ClsGoSHGL records, one row each, with the name as header and the
 * number as sub-header. items is what is drawn and originalItems is the full set; the constructor
 * makes both the same list reference. GlListFilter searches originalItems, and publishResults
 * replaces items and redraws, so an empty query brings back the full list. Each row's tap handler
 * is a TaskAdapter built from this adapter and the row position.
 */
package app.safety.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.flds.model.ClsGoSHGL;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class GlListAdapter extends RecyclerView.Adapter<GlListAdapter.GlViewHolder> implements Filterable {
    /**
     * The list currently drawn. getItemCount and onBindViewHolder read it, and every filter
     * publish replaces it.
     */
    public List<ClsGoSHGL> items;
    public Context context;
    /**
     * Full, unfiltered list. Every query searches it from scratch, so a second query is never
     * narrowed by the first.
     */
    public List<ClsGoSHGL> originalItems;

    public GlListAdapter(Context context, List<ClsGoSHGL> items) {
        this.items = items;
        this.originalItems = items;
        this.context = context;
    }

    @NonNull
    @Override
    public GlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_list_data, parent, false);
        return new GlViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GlViewHolder holder, final int position) {
        ClsGoSHGL data = items.get(position);

        holder.tvHeader.setText(data.getGl_name());

        holder.tvSubHeader.setVisibility(View.VISIBLE);
        holder.tvSubHeader.setText(data.getGl_nrp());

        // A new listener is made on every bind so that a recycled holder carries the position of
        // the row it now shows, not the one it showed before.
        holder.masterLayout.setOnClickListener(new TaskAdapter(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new GlListFilter(this);
    }

    public static class GlViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout masterLayout;
        public TextView tvHeader;
        public TextView tvSubHeader;

        public GlViewHolder(@NonNull View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            tvHeader = itemView.findViewById(R.id.tv_header);
            tvSubHeader = itemView.findViewById(R.id.tv_sub_header);
        }
    }

    public static class GlListFilter extends Filter {

        private final GlListAdapter adapter;

        public GlListFilter(GlListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // The query must not be null, since toString is called on it directly.
            String charString = charSequence.toString();
            FilterResults filterResults = new FilterResults();
            // An empty query yields the originalItems reference itself, not a copy, which restores
            // the full list on publish.
            if (charString.isEmpty()) {
                filterResults.values = adapter.originalItems;
            } else {
                List<ClsGoSHGL> filteredList = new ArrayList<>();
                for (ClsGoSHGL model : adapter.originalItems) {
                    // Case-insensitive substring match on number or name. For example, the query
                    // "Ri" lowercases to "ri" and matches the name "Maria", because "maria"
                    // contains "ri".
                    if (model.getGl_nrp().toLowerCase().contains(charString.toLowerCase()) ||
                            model.getGl_name().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(model);
                    }
                }

                filterResults.values = filteredList;
            }

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Filter delivers this on the main thread. notifyDataSetChanged redraws every row
            // because no per-item change is known.
            adapter.items = (ArrayList<ClsGoSHGL>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
