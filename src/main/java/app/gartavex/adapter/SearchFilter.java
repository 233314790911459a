/*
 * Narrows GartaVexMaintenanceAdapter's rows to matching records and hands the new list to the
 * adapter.
 */
package app.gartavex.adapter;

import android.widget.Filter;

import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVexMaintenance;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Case-insensitive search over unit number, district code and egi for GartaVexMaintenanceAdapter.
 */
public class SearchFilter extends Filter {
    public final GartaVexMaintenanceAdapter adapter;

    public SearchFilter(GartaVexMaintenanceAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Runs off the UI thread and only builds the result; displayedItems is replaced in
     * publishResults on the UI thread.
     */
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString();
        FilterResults results = new FilterResults();
        // An empty query restores allItems itself, not a copy, so clearing the search shows every
        // record again.
        if (query.isEmpty()) {
            results.values = adapter.allItems;
        } else {
            ArrayList<ClsListGartaVexMaintenance> filtered = new ArrayList<>();
            Iterator<ClsListGartaVexMaintenance> iterator = adapter.allItems.iterator();

            while (iterator.hasNext()) {
                ClsListGartaVexMaintenance item = iterator.next();
                // A record is kept if any one of the three fields contains the query, ignoring
                // case. For example, "ab" keeps a record whose unit is "AB12" even when its
                // district code and egi do not contain it.
                if (item.getCn_unit().toLowerCase().contains(query.toLowerCase()) || item.getDstrct_code().toLowerCase().contains(query.toLowerCase()) || item.getEgi().toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(item);
                }
            }

            results.values = filtered;
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        GartaVexMaintenanceAdapter target = adapter;
        // Runs on the UI thread after performFiltering. Replacing the list and calling
        // notifyDataSetChanged rebinds all rows against it.
        target.displayedItems = (ArrayList<ClsListGartaVexMaintenance>) results.values;
        target.notifyDataSetChanged();
    }
}
