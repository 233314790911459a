/*
 * Searchable RecyclerView adapter for payload entries. allItems holds the unfiltered list and
 * visibleItems the list that is bound and counted; both begin as the list given to the
 * constructor. PayloadFilter matches the query against number, name and unit, and publishResults
 * swaps the result into visibleItems. Each row shows number, name and shift on one line and the
 * unit on another, with one listener on the row and another on its master layout.
 */
package app.omas.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsPayload;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

public class PayloadListAdapter2 extends RecyclerView.Adapter<PayloadListAdapter2.PayloadViewHolder> implements Filterable {

    // --- FIELDS ---
    public Context context;
    public List<ClsPayload> visibleItems;
    public List<ClsPayload> allItems;
    /**
     * Passed to each row's PayloadClickListener together with the item bound to that row.
     */
    public ItemClickListener listener;
    /**
     * Overwritten by each onCreateViewHolder call, so it refers to the last inflated row.
     */
    public View rootView;

    // --- INTERFACE ---
    public interface ItemClickListener {
        void onItemClick(ClsPayload item);
    }

    // --- CONSTRUCTORS ---
    public PayloadListAdapter2(Context context, List<ClsPayload> itemList, ItemClickListener listener) {
        ViewUtils.createDates();
        this.context = context;
        this.visibleItems = itemList;
        this.allItems = itemList;
        this.listener = listener;
    }

    // --- FILTERING LOGIC ---
    @Override
    public Filter getFilter() {
        // A new PayloadFilter is made on every call, so two calls return separate Filter instances
        // that each queue their own work.
        return new PayloadFilter(this);
    }

    public static class PayloadFilter extends Filter {
        public final PayloadListAdapter2 adapter;

        public PayloadFilter(PayloadListAdapter2 adapter) {
            super();
            this.adapter = adapter;
        }

        private static boolean matches(String field, CharSequence constraint) {
            // Case-insensitive substring test: unit "HD785" matches query "hd7", and a null field
            // counts as no match.
            return field != null && field.toLowerCase().contains(constraint.toString().toLowerCase());
        }

        /**
         * Runs on a Filter worker thread; the result is handed to publishResults, which assigns
         * adapter.visibleItems on the main thread.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<ClsPayload> filteredList = new ArrayList<>();

            // An empty query hands back allItems itself, so the full list is shown again.
            if (constraint.length() == 0) {
                // If search text is empty, show all items
                filteredList = adapter.allItems;
            } else {
                for (ClsPayload item : adapter.allItems) {
                    // Null fields simply do not match; other fields of the item are still checked.
                    try {
                        // When the number is empty only the name and unit are checked.
                        if (TextUtils.isEmpty(item.getNrp())) {
                            // For an item with no number, query "123" matches only if it appears
                            // in the name or the unit.
                            if (matches(item.getNama(), constraint) || matches(item.getUnit(), constraint)) {
                                filteredList.add(item);
                            }
                        } else {
                            if (matches(item.getNrp(), constraint)
                                    || matches(item.getNama(), constraint)
                                    || matches(item.getUnit(), constraint)) {
                                filteredList.add(item);
                            }
                        }
                    } catch (Exception ignored){}
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces visibleItems with the result list; allItems is left as it was for the next
            // search.
            adapter.visibleItems = (ArrayList<ClsPayload>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    // --- CORE ADAPTER METHODS ---
    @NonNull
    @Override
    public PayloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_mapping_gl_disposal2_omas, parent, false);
        return new PayloadViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull PayloadViewHolder holder, int position) {
        // Shows "number - name - shift"; a null part is printed as "null".
        holder.nameText.setText(visibleItems.get(position).getNrp() + " - " + visibleItems.get(position).getNama() + " - " + visibleItems.get(position).getShift());
        holder.unitText.setText(visibleItems.get(position).getUnit());
        // Sets the click handler on this holder's row view.
        holder.itemView.setOnClickListener(new PayloadClickListener(this, listener,visibleItems.get(position)));
        // The master layout gets a listener holding the position as bound, an index into
        // visibleItems at this bind.
        holder.masterLayout.setOnClickListener(new PayloadDetailClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Count follows visibleItems, so it reflects the current filter.
        return visibleItems.size();
    }

    // --- VIEW HOLDER ---
    public class PayloadViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, unitText;
        public LinearLayout masterLayout;

        /**
         * Finds the master layout and the name and unit text views once per holder, so binding
         * only sets text and listeners.
         */
        public PayloadViewHolder(@NonNull View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            SharedPreferences preferences = PayloadListAdapter2.this.context
                    .getApplicationContext()
                    .getSharedPreferences("opage", Context.MODE_PRIVATE);

            masterLayout = itemView.findViewById(R.id.lnr_master);
            nameText = itemView.findViewById(R.id.txt_nama);
            unitText = itemView.findViewById(R.id.txt_disposal);
            TextView updaterText = itemView.findViewById(R.id.txt_updater);
        }
    }
}
