/*
 * Filters the damage list by a case-insensitive substring match on each row's description.
 * performFiltering builds the matching list from allItems, and publishResults installs it as the
 * adapter's items and refreshes the view.
 */
package app.lorvarel.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.road_maintenance.tbl_prm_kerusakan;

import java.util.ArrayList;

public class KerusakanFilter extends Filter {

    private final KerusakanListAdapter adapter;

    public KerusakanFilter(KerusakanListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String key = constraint.toString();
        FilterResults filterResults = new FilterResults();
        // An empty key returns allItems unchanged, so clearing the search restores every row.
        if (key.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            ArrayList<tbl_prm_kerusakan> lst_filtered = new ArrayList<>();
            // String.valueOf turns a null description into the text "null", so such a row does not
            // throw and matches a key like "nul".
            for (tbl_prm_kerusakan row : adapter.allItems) {
                // search for string match, if found add to filtered list
                if(String.valueOf(row.getKerusakan_desc()).toLowerCase().contains(key.toLowerCase())) {
                    lst_filtered.add(row);
                }
            }
            filterResults.values = lst_filtered;
        }
        return filterResults;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<tbl_prm_kerusakan>) results.values;
        // refresh the list with filtered data
        adapter.notifyDataSetChanged();
    }
}
