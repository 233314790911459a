/*
 * Filters the unit adapter's full list by typed text, matching either the equipment number or egi,
 * and hands the result to the adapter. The work is split as in InspectionFilter: matching happens
 * in performFiltering, and the list swap and redraw happen in publishResults.
 */
package app.cheat.adapter;

import android.widget.Filter;

import com.calnovik.general.baya.cheat.model.ClsUnit;

import java.util.ArrayList;

public class UnitFilter extends Filter {

    private final UnitAdapter adapter;

    public UnitFilter(UnitAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        String filterPattern = constraint.toString();
        Filter.FilterResults results = new Filter.FilterResults();
        if (filterPattern.isEmpty()) {
            // An empty search brings back the unfiltered list itself.
            results.values = adapter.originalItems;
        } else {
            ArrayList<ClsUnit> filteredList = new ArrayList<>();
            for (ClsUnit item : adapter.originalItems) {
                // Both checks are case-insensitive substring tests, and either one is enough. For
                // example, "7" keeps any unit whose equip_no or egi contains a 7.
                if (item.getEquip_no().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        item.getEgi().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            // The filtered list is returned in the results and applied in publishResults.
            results.values = filteredList;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Only items is replaced, not originalItems, so the full list is still there for the next
        // search.
        adapter.items = (ArrayList<ClsUnit>) results.values;
        adapter.notifyDataSetChanged();
    }

}
