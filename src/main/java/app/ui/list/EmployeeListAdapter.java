/*
 * Shows employees from a ClsFTWSubconListKaryawan list as "nrp - name" rows in a RecyclerView and
 * filters them by search text. allItems holds the full list and visibleItems the rows currently
 * shown; both start as the same list, and the filter swaps visibleItems between allItems and a new
 * filtered list before notifying. Each bind attaches a SubconKaryawanClickListener carrying the
 * row's item and the adapter's listener.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsFTWSubconListKaryawan;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class EmployeeListAdapter extends RecyclerView.Adapter<
        EmployeeListAdapter.EmployeeViewHolder> implements Filterable {

    /**
     * Read by onBindViewHolder and getItemCount, so positions index this list, not allItems.
     */
    public List<ClsFTWSubconListKaryawan> visibleItems;
    public ItemListener listener;
    public List<ClsFTWSubconListKaryawan> allItems;
    public View rowView;
    /**
     * Created on the first getFilter call and reused after that.
     */
    public EmployeeFilter filter;

    /** Interface for click events */
    public interface ItemListener {
    }

    public EmployeeListAdapter(List<ClsFTWSubconListKaryawan> dataList, ItemListener itemListener) {
        this.visibleItems = dataList;
        this.allItems = dataList;
        this.listener = itemListener;
    }

    /**
     * Leaves listener null, so rows bound through this constructor pass null to
     * SubconKaryawanClickListener; the context argument is not kept.
     */
    public EmployeeListAdapter(android.content.Context context, List<ClsFTWSubconListKaryawan> dataList) {
        this.allItems = dataList;
        this.visibleItems = dataList;
    }

    @NonNull
    @Override
    public EmployeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_karyawan, parent, false);
        return new EmployeeViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeViewHolder holder, int position) {
        holder.nameText.setText(visibleItems.get(position).getNrp() + "   -   " +
                visibleItems.get(position).getName());

        String statusInput = visibleItems.get(position).getStatus_input();
        // Any status containing the digit 0 is gray, so "0" and "10" are both gray while "1" is
        // green; a null status throws NullPointerException.
        if (statusInput.contains("0")) {
            holder.nameText.setBackgroundColor(0xFFCCCCCC); // Light Gray
        } else {
            holder.nameText.setBackgroundColor(0xFF00FF00); // Green
        }

        holder.itemView.setOnClickListener(new SubconKaryawanClickListener(this, listener,
                visibleItems.get(position)));
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    /**
     * Provides a reference to the views for each data item.
     */
    public class EmployeeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            nameText = itemView.findViewById(R.id.txt_field);
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new EmployeeFilter(this);
        return filter;
    }

    /** Filter implementation for searching */
    public class EmployeeFilter extends Filter {

        private final EmployeeListAdapter adapter;

        public EmployeeFilter(EmployeeListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String query = charSequence.toString();
            // An empty query restores the full list by reference instead of building a copy.
            if (query.isEmpty()) {
                adapter.visibleItems = adapter.allItems;
            } else {
                ArrayList<ClsFTWSubconListKaryawan> filteredList = new ArrayList<>();
                for (ClsFTWSubconListKaryawan item : adapter.allItems) {
                    // Both branches apply the same case-insensitive substring test to nrp or name,
                    // so query "AB" keeps an item whose nrp is "xab1"; they differ only in that a
                    // null nrp or name reaches toLowerCase in the else branch and throws.
                    if (!TextUtils.isEmpty(item.getNrp()) && !TextUtils.isEmpty(item.getName())) {
                        if (item.getNrp().toLowerCase().contains(query.toLowerCase()) ||
                                item.getName().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(item);
                        }
                    } else if (item.getNrp().toLowerCase().contains(query.toLowerCase()) ||
                            item.getName().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
                // visibleItems is set here on the filter's worker thread as well as in
                // publishResults on the UI thread.
                adapter.visibleItems = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = adapter.visibleItems;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // For an empty query values is allItems itself, so this cast needs the constructor's
            // list to be an ArrayList.
            adapter.visibleItems = (ArrayList<ClsFTWSubconListKaryawan>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
