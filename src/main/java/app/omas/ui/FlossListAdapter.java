/*
 * RecyclerView adapter for pocket floss entries with search. It keeps two list references:
 * allItems is the source for filtering and visibleItems is what gets bound and counted, and both
 * start as the same list passed in. FlossFilter builds the match list on a worker thread and
 * publishResults swaps it into visibleItems before notifying the adapter. Each bound row shows
 * number and name, company and unit, remarks, and a green or red status panel, and gets two click
 * listeners.
 */
package app.omas.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsPocketFloss;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

public class FlossListAdapter extends RecyclerView.Adapter<FlossListAdapter.FlossViewHolder> implements Filterable {

    // --- FIELDS ---
    public Context context;
    /**
     * Caption set only by the four-argument constructor; it stays null with the two-argument one.
     */
    public String label;
    public List<ClsPocketFloss> visibleItems;
    /**
     * Unfiltered source; filtering reads it but never reassigns it, so clearing the search brings
     * back every item.
     */
    public List<ClsPocketFloss> allItems;
    /**
     * Null when the two-argument constructor is used; it is passed as is to each row's
     * PocketFlossClickListener.
     */
    public FlossClickListener listener;
    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    public View rootView;

    // --- INTERFACE ---
    public interface FlossClickListener {
    }

    // --- CONSTRUCTORS ---
    public FlossListAdapter(Context context, List<ClsPocketFloss> itemList) {
        ViewUtils.createDates();
        this.context = context;
        this.visibleItems = itemList;
        this.allItems = itemList;
    }

    public FlossListAdapter(Context context, List<ClsPocketFloss> itemList, String label, FlossClickListener listener) {
        ViewUtils.createDates();
        this.context = context;
        this.visibleItems = itemList;
        this.allItems = itemList;
        this.listener = listener;
        this.label = label;
    }

    /**
     * Created on the first getFilter call and reused afterwards, so every caller shares one Filter
     * instance.
     */
    private Filter filter;

    // --- FILTERING LOGIC ---
    @Override
    public Filter getFilter() {
        if (filter == null) filter = new FlossFilter(this);
        return filter;
    }

    public static class FlossFilter extends Filter {
        public final FlossListAdapter adapter;

        public FlossFilter(FlossListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        /**
         * Called on a Filter worker thread; it only returns the result, which publishResults
         * applies to adapter.visibleItems.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<ClsPocketFloss> filteredList = new ArrayList<>();

            // An empty query returns the allItems list itself rather than a copy, restoring the
            // full list.
            if (constraint.length() == 0) {
                // If search text is empty, show all items
                filteredList = adapter.allItems;
            } else {
                for (ClsPocketFloss item : adapter.allItems) {
                    // A null field does not match, and the item's other fields are still checked.
                    try {
                        // Empty number skips the number check; the other fields are still matched.
                        if (TextUtils.isEmpty(item.getNrp())) {
                            // Any one field is enough: with query "rea" an item whose status is
                            // "Ready" matches even when its name, company and unit do not.
                            if (matches(item.getNama(), constraint)
                                    || matches(item.getCompany(), constraint)
                                    || matches(item.getUnit(), constraint)
                                    || matches(item.getStatus(), constraint)) {
                                filteredList.add(item);
                            }
                        } else {
                            if (matches(item.getNrp(), constraint)
                                    || matches(item.getNama(), constraint)
                                    || matches(item.getCompany(), constraint)
                                    || matches(item.getUnit(), constraint)
                                    || matches(item.getStatus(), constraint)) {
                                filteredList.add(item);
                            }
                        }
                    } catch (Exception ignored) {}
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        private boolean matches(String field, CharSequence constraint) {
            // Case-insensitive substring test: field "Budi" with constraint "UD" matches, while a
            // null field returns false instead of throwing.
            return field != null && field.toLowerCase().contains(constraint.toString().toLowerCase());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // visibleItems is reassigned to the result list, not edited in place, so allItems
            // keeps its contents for the next search.
            adapter.visibleItems = (ArrayList<ClsPocketFloss>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    // --- CORE ADAPTER METHODS ---
    @NonNull
    @Override
    public FlossViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_list_pocket_floss, parent, false);
        return new FlossViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull FlossViewHolder holder, int position) {
        // Number and name are joined with " - "; a null value is printed as the text "null".
        holder.nameText.setText(visibleItems.get(position).getNrp() + " - " + visibleItems.get(position).getNama());
        holder.unitText.setText(visibleItems.get(position).getCompany() +" - "+visibleItems.get(position).getUnit());
        holder.keteranganText.setText(visibleItems.get(position).getKeterangan());
        // Only the exact, case-sensitive text "Ready" selects the green indicator and the first
        // status panel; any other value shows the red indicator and the second status panel.
        if (visibleItems.get(position).getStatus().equals("Ready")){
            holder.redIndicator.setVisibility(View.GONE);
            holder.greenIndicator.setVisibility(View.VISIBLE);
            holder.statusLayout2.setVisibility(View.GONE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusText.setText(visibleItems.get(position).getStatus());
        } else {
            holder.redIndicator.setVisibility(View.VISIBLE);
            holder.greenIndicator.setVisibility(View.GONE);
            holder.statusLayout2.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);
            holder.statusText2.setText(visibleItems.get(position).getStatus());
        }

        // Attaches to this holder's row view.
        holder.itemView.setOnClickListener(new PocketFlossClickListener(this, listener, visibleItems.get(position)));
        // The root layout gets a second listener holding the position as bound, an index into
        // visibleItems at this bind; notifyDataSetChanged after a filter rebinds rows and
        // refreshes it.
        holder.rootLayout.setOnClickListener(new PocketFlossItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Counts visibleItems, so the number of rows follows the current filter.
        return visibleItems.size();
    }

    public class FlossViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, unitText, statusText, statusText2, keteranganText;
        public RelativeLayout statusLayout, statusLayout2;
        public LinearLayout rootLayout;
        public View redIndicator, greenIndicator;

        /**
         * Looks up every child view once per holder, so each bind only sets text and visibility.
         */
        public FlossViewHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            rootLayout = itemView.findViewById(R.id.lnr);
             nameText = itemView.findViewById(R.id.txt_nama);
             unitText = itemView.findViewById(R.id.txt_unit);
             keteranganText = itemView.findViewById(R.id.txt_keterangan);
             greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
             redIndicator = itemView.findViewById(R.id.v_indicatormerah);
             statusLayout = itemView.findViewById(R.id.lnr_status);
             statusLayout2 = itemView.findViewById(R.id.lnr_status2);
             statusText = itemView.findViewById(R.id.tv_status);
             statusText2 = itemView.findViewById(R.id.tv_status2);
        }
    }
}
