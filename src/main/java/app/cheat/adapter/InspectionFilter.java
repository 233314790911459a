/*
 * Searches the inspection adapter's full list by equipment number and hands the matches back to
 * that adapter. performFiltering builds the result from originalItems without changing the
 * adapter. publishResults then replaces the adapter's displayed list and redraws it.
 */
package app.cheat.adapter;

import android.widget.Filter;

import com.calnovik.general.baya.cheat.model.ClsSpotInspected;

import java.util.ArrayList;

public class InspectionFilter extends Filter {

    private final InspectionAdapter adapter;

    public InspectionFilter(InspectionAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        String filterPattern = constraint.toString();
        Filter.FilterResults results = new Filter.FilterResults();
        // An empty search returns the full list itself, not a copy.
        if (filterPattern.isEmpty()) {
            // The list is returned in the results and applied in publishResults.
            results.values = adapter.originalItems;
        } else {
            ArrayList<ClsSpotInspected> filteredList = new ArrayList<>();
            for (ClsSpotInspected item : adapter.originalItems) {
                // The match is a case-insensitive substring test, so "ab" matches an equip_no of
                // "XAB12".
                if (item.getEquip_no().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            results.values = filteredList;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Only items is replaced and originalItems is left as it is, so later searches still start
        // from the full list.
        adapter.items = (ArrayList<ClsSpotInspected>) results.values;
        adapter.notifyDataSetChanged();
    }

}
