/*
 * Shows a searchable list of GL entries, each with a name header and an "NRP - JABATAN" line, and
 * lets the user pick one. allItems holds the full list and displayedItems holds what the
 * RecyclerView shows. GlFilter builds a case-insensitive subset of allItems, swaps it into
 * displayedItems and notifies the adapter. Tapping a row creates a GlSelectClickListener with the
 * row's position, which it looks up in displayedItems, the filtered list in effect when the row
 * was bound.
 */
package evnetra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.evnetra.R;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_listgl;

import java.util.ArrayList;
import java.util.List;

public class GlListAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * Both fields start as the same list. Filtering replaces displayedItems but never changes
     * allItems, so clearing the search brings the full list back.
     */
    public List<tbl_t_evnetra_listgl> displayedItems;
    public List<tbl_t_evnetra_listgl> allItems;

    public GlListAdapter(Context context, List<tbl_t_evnetra_listgl> items) {
        this.context = context;
        this.displayedItems = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter object; all the filter's state lives in the adapter.
        return new GlFilter(this);
    }

    public class GlViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootLayout;
        public TextView headerText;
        public TextView infoText;

        public GlViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.lnr_master);
            headerText = itemView.findViewById(R.id.tv_header);
            infoText = itemView.findViewById(R.id.tv_info);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.evnetra_rv_oji_gl_list, parent, false);
        return new GlViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GlViewHolder glViewHolder = (GlViewHolder) holder;

        glViewHolder.headerText.setText(displayedItems.get(position).getNAMA());
        glViewHolder.infoText.setText(
                displayedItems.get(position).getNRP() + " - " + displayedItems.get(position).getJABATAN()
        );
        // The position indexes displayedItems, which GlFilter may replace; publishResults calls
        // notifyDataSetChanged, which rebinds the rows with new listeners.
        glViewHolder.rootLayout.setOnClickListener(new GlSelectClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    public static class GlFilter extends Filter {
        private final GlListAdapter adapter;

        public GlFilter(GlListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // The constraint must be non-null, because toString is called on it directly.
            String searched = charSequence.toString();

            // An empty query shows every item by pointing displayedItems back at allItems.
            if (searched.isEmpty()) {
                adapter.displayedItems = adapter.allItems;
            } else {
                List<tbl_t_evnetra_listgl> filteredItems = new ArrayList<>();

                for (tbl_t_evnetra_listgl o : adapter.allItems) {

                    // Each side is lowercased and then tested as a substring against NAMA, NRP or
                    // JABATAN; for example, the query "ab" matches a NAMA of "Abdul". None of
                    // these fields is null-checked, so each must be non-null.
                    if (o.getNAMA().toLowerCase().contains(searched.toLowerCase()) ||
                            o.getNRP().toLowerCase().contains(searched.toLowerCase()) ||
                            o.getJABATAN().toLowerCase().contains(searched.toLowerCase())) {

                        filteredItems.add(o);

                    }
                }

                // displayedItems is assigned here and then assigned again from the results in
                // publishResults.
                adapter.displayedItems = filteredItems;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = adapter.displayedItems;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces displayedItems with the list from performFiltering and redraws every row.
            adapter.displayedItems = (ArrayList<tbl_t_evnetra_listgl>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

}
