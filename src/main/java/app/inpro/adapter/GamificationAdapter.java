/*
 * Shows ClsGamification rows in a RecyclerView and narrows them by department text. The full list
 * and the shown list start as the same list passed in. The filter built by getFilter reads items
 * on a worker thread, and its publishResults swaps filteredItems and triggers a full rebind.
 * getItemCount, onBindViewHolder and the view holder read only filteredItems, so positions index
 * the filtered list, not the source list.
 */
package app.inpro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.inpro.model.ClsGamification;
import com.calnovik.onepama.inpro.R;

import java.util.ArrayList;
import java.util.List;

public class GamificationAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Source list; the filter always searches this one, never the narrowed list, so each new key
     * starts again from all rows.
     */
    public List<ClsGamification> items;
    /**
     * List actually displayed; it is the same object as items until a non-empty key produces a
     * fresh list, and getItemCount treats a null value as zero rows.
     */
    public List<ClsGamification> filteredItems;


    public GamificationAdapter(Context context, List<ClsGamification> items) {
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // constraint must be non-null because toString() is called on it directly; an
                // empty key restores the full list.
                String key = constraint.toString();
                List<ClsGamification> result;
                if (key.isEmpty()) {
                    // Hands back the items object itself, so after the search is cleared
                    // filteredItems again refers to the source list.
                    result = items;
                } else {
                    List<ClsGamification> filteredList = new ArrayList<>();
                    for (ClsGamification row : items) {
                        // Both branches run the same test, so a row whose department is null or
                        // empty is never matched.
                        if (TextUtils.isEmpty(row.getDept())) {
                            if (row.getDept() != null && row.getDept().toLowerCase().contains(key.toLowerCase())) {
                                filteredList.add(row);
                            }
                        } else {
                            // Case-insensitive substring test: key "min" matches the departments
                            // "Mining" and "ADMIN".
                            if (row.getDept().toLowerCase().contains(key.toLowerCase() )) {
                                filteredList.add(row);
                            }
                        }
                    }

                    // The field is only set in publishResults, on the main thread.
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list and then rebinds every row, so getItemCount already
                // reports the new size when the RecyclerView asks.
                filteredItems = (ArrayList<ClsGamification>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        if (filteredItems != null) {
            return filteredItems.size();
        } else {
            return 0;
        }
    }

    public class GamificationViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpText;
        public TextView namaText;
        public TextView deptText;
        public TextView qtyText;

        public GamificationViewHolder(View view) {
            super(view);
            Context context = itemView.getContext();

            nrpText = view.findViewById(R.id.nrp);
            namaText = view.findViewById(R.id.nama);
            deptText = view.findViewById(R.id.dept);
            qtyText = view.findViewById(R.id.qty);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every field is read from filteredItems at this position; getQty() must be non-null
        // because toString() is called on it.
        GamificationViewHolder gamificationViewHolder = (GamificationViewHolder) holder;
        gamificationViewHolder.nrpText.setText(filteredItems.get(position).getNrp());
        gamificationViewHolder.namaText.setText(filteredItems.get(position).getNama());
        gamificationViewHolder.deptText.setText(filteredItems.get(position).getDept());
        gamificationViewHolder.qtyText.setText(filteredItems.get(position).getQty().toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row view itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_inpro_gamification, parent, false);
        return new GamificationViewHolder(itemLayoutView);
    }
}
