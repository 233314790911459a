/*
 * Filters GartaVexAdapter's rows by a text query. performFiltering builds the matching list from
 * unfilteredUnits, and publishResults swaps it into units and redraws; an empty query restores the
 * whole unfiltered list.
 */
package app.gartavex.adapter;

import android.widget.Filter;

import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVex;

import java.util.ArrayList;

public class GartaVexFilter extends Filter {
    public final GartaVexAdapter adapter;

    public GartaVexFilter(GartaVexAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filterResults = new Filter.FilterResults();

        if (charString.isEmpty()) {
            filterResults.values = adapter.unfilteredUnits;
        } else {
            ArrayList<ClsListGartaVex> filteredList = new ArrayList<>();
            for (ClsListGartaVex item : adapter.unfilteredUnits) {
                // Case-insensitive substring match on unit, district code or egi; for example,
                // query "b1" keeps a unit whose cn_unit is "AB12", and matches keep their original
                // order.
                if (item.getCn_unit().toLowerCase().contains(charString.toLowerCase())
                        || item.getDstrct_code().toLowerCase().contains(charString.toLowerCase())
                        || item.getEgi().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // This runs on the UI thread after performFiltering has run on a worker thread, so
        // replacing the list and notifying here is where the adapter actually changes.
        adapter.units = (ArrayList<ClsListGartaVex>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
