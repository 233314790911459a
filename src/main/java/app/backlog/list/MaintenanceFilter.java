/*
 * Narrows MaintenanceAdapter to rows whose equip_no contains the query, ignoring case.
 * performFiltering reads allItems and builds a new list, then publishResults installs it as the
 * adapter's items and redraws. An empty query hands back allItems itself, so the full list
 * returns.
 */
package app.backlog.list;

import android.widget.Filter;

import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceFilter extends Filter {
    public final MaintenanceAdapter adapter;

    public MaintenanceFilter(MaintenanceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint
                .toString();
        List<tbl_t_plant_predictive_maintenance> result;
        if (charString.isEmpty()) {
            result = adapter.allItems;
        } else {
            List<tbl_t_plant_predictive_maintenance> filteredList
                    = new ArrayList<>();
            // Both sides are lowercased, so the query "hd7" matches an equip_no of "HD785-01";
            // matches keep their order from allItems.
            for (tbl_t_plant_predictive_maintenance row : adapter.allItems)
                if (row.getEquip_no().toLowerCase().contains(charString
                        .toLowerCase()))
                    filteredList.add(row);
            result = filteredList;
        }

        FilterResults filterResults
                = new FilterResults();
        // adapter.items is replaced only in publishResults, on the UI thread.
        filterResults.values = result;
        return filterResults;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void publishResults(CharSequence constraint,
                                  FilterResults results) {
        // notifyDataSetChanged redraws every row, because no per-item difference is worked out
        // between the old and new lists.
        adapter.items = (ArrayList<tbl_t_plant_predictive_maintenance>) results.values;
        adapter.notifyDataSetChanged();
    }
}
