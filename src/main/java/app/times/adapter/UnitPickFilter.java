/*
 * Narrows UnitPickAdapter's list to units whose egi or unit text contains the query, ignoring
 * case. performFiltering reads from adapter.units, the full list, and publishResults puts the
 * result into adapter.filteredUnits and redraws. Clearing the query therefore restores the whole
 * source list object.
 */
package app.times.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_times_r_unit;

import java.util.ArrayList;

public class UnitPickFilter extends Filter {

    public final UnitPickAdapter adapter;

    public UnitPickFilter(UnitPickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        if (charString.isEmpty()) {
            filterResults.values = adapter.units;
        } else {
            ArrayList<tbl_times_r_unit> filteredList = new ArrayList<>();
            for (tbl_times_r_unit row : adapter.units) {
                // Both getEgi and getUnit must be non-null for every row, since each is lowercased
                // before matching. For example, the query "dt" matches unit "DT01".
                if (row.getEgi().toLowerCase().contains(charString.toLowerCase()) || row.getUnit().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }

            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredUnits = (ArrayList<tbl_times_r_unit>) filterResults.values;
        adapter.notifyDataSetChanged();
    }

}
