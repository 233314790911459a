/*
 * Narrows the adapter's equipment rows to those whose egi, equipment class or class description
 * contains the typed text, ignoring case. Android's Filter runs performFiltering off the UI thread
 * and then publishResults on it. publishResults swaps the adapter's visible items list, while
 * allItems stays the full source for every later search.
 */
package app.lorvarel.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.road_maintenance.tbl_prm_egi;

import java.util.ArrayList;

public class EgiFilter extends Filter {

    private final EgiListAdapter adapter;

    public EgiFilter(EgiListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // The constraint must be non-null, because toString() is called on it directly. An empty
        // key yields allItems itself, which restores the unfiltered list.
        String key = constraint.toString();
        FilterResults filterResults = new FilterResults();
        if (key.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            ArrayList<tbl_prm_egi> lst_filtered = new ArrayList<tbl_prm_egi>();
            // Both sides are lower-cased before contains(), so key "a1" keeps a row whose
            // equipment class is "A1-X".
            for (tbl_prm_egi row : adapter.allItems) {
                // search for string match, if found add to filtered list
                if(row.getEgi().toLowerCase().contains(key.toLowerCase()) ||
                        row.getEquipclass().toLowerCase().contains(key.toLowerCase()) ||
                        row.getEquipclassdesc().toLowerCase().contains(key.toLowerCase())) {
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
        adapter.items = (ArrayList<tbl_prm_egi>) results.values;
        // refresh the list with filtered data
        adapter.notifyDataSetChanged();
    }
}
