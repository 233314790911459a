/*
 * Narrows a UnitListAdapter's unit list by keyword. performFiltering always searches adapter.units
 * and keeps units whose egi or unit name contains the keyword, ignoring case. publishResults
 * stores the matches in filteredUnits and redraws. An empty keyword restores units itself.
 */
package app.times.adapter;

import android.widget.Filter;

import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;

import java.util.ArrayList;
import java.util.List;

public class UnitFilter extends Filter {
    public final UnitListAdapter adapter;

    public UnitFilter(UnitListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String keyword = charSequence.toString();
        FilterResults filterResults = new FilterResults();

        if (keyword.isEmpty()) {
            filterResults.values = adapter.units;
        } else {
            List<ClsTimesRUnit> filteredList = new ArrayList<>();
            for (ClsTimesRUnit item : adapter.units) {
                // For example keyword "ex" keeps a unit named "EX100" whatever its egi. A null egi
                // throws here, and so does a null unit name when the egi does not match.
                if (item.getEgi().toLowerCase().contains(keyword.toLowerCase()) || item.getUnit().toLowerCase().contains(keyword.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredUnits = (ArrayList) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
