/*
 * Case-insensitive filter over the unit picker's full allUnits list that matches the query as a
 * substring of each unit name. The background step only builds the result; publishResults then
 * replaces filteredUnits on the main thread and refreshes the list. An empty query restores
 * allUnits itself, which is the same list object the adapter's constructor received.
 */
package app.mapping.adapter2;

import android.widget.Filter;

import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;

import java.util.ArrayList;
import java.util.List;

public class UnitLocFilter extends Filter {

    private final WosUnitLocAdapter adapter;

    public UnitLocFilter(WosUnitLocAdapter unitAdapter) {
        super();
        this.adapter = unitAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterPattern = charSequence.toString();
        FilterResults results = new FilterResults();
        if (filterPattern.isEmpty()) {
            results.values = adapter.allUnits;
        } else {
            List<ClsWosUnitActLoc> filteredList = new ArrayList<>();
            String filterInLowerCase = filterPattern.toLowerCase();
            for (ClsWosUnitActLoc item : adapter.allUnits) {
                // Example: the query "ex1" keeps "EX1200" and "ex100", because both lower-case to
                // text that contains "ex1".
                if (item.getUnit().toLowerCase().contains(filterInLowerCase)) {
                    filteredList.add(item);
                }
            }

            results.values = filteredList;
        }
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast needs an ArrayList, and the empty-query branch hands back allUnits directly, so
        // that list must be an ArrayList too.
        adapter.filteredUnits= (ArrayList<ClsWosUnitActLoc>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
