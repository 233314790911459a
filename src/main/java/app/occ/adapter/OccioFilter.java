/*
 * Searches an OccioAdapter's full list, ignoring case, for rows whose period, operator fields, or
 * fuel and productivity figures contain the query, and publishes the matches as the visible list.
 */
package app.occ.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.occ.tbl_occio;

import java.util.ArrayList;

public class OccioFilter extends Filter {
    private final OccioAdapter adapter;

    public OccioFilter(OccioAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();

        // An empty query returns allItems itself rather than a copy, which restores the full list.
        if (charString.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            ArrayList<tbl_occio> filteredList = new ArrayList<>();
            for (tbl_occio row : adapter.allItems) {
                // Numeric fields are matched on their unscaled String.valueOf text. A productivity
                // stored as 0.5 therefore matches the query 0.5 but not 50, even though the card
                // shows 50.0%.
                if (row.getHiveperiod().toLowerCase().contains(charString.toLowerCase()) ||
                        row.getOperatorname().toLowerCase().contains(charString.toLowerCase()) ||
                        row.getOprnrp().toLowerCase().contains(charString.toLowerCase()) ||
                        String.valueOf(row.getIo_fuel_rate_per_payload_trim_mean()).toLowerCase().contains(charString.toLowerCase()) ||
                        String.valueOf(row.getFuel_rate_mean()).toLowerCase().contains(charString.toLowerCase()) ||
                        String.valueOf(row.getFuel_rate_baseline_mean()).toLowerCase().contains(charString.toLowerCase()) ||
                        String.valueOf(row.getEmpty_stop_time_mean()).toLowerCase().contains(charString.toLowerCase()) ||
                        String.valueOf(row.getProductivity_achievement()).toLowerCase().contains(charString.toLowerCase())){
                    filteredList.add(row);
                }
            }

            filterResults.values = filteredList;
        }

        // The result carries the chosen list. publishResults assigns it to adapter.items
        // on the UI thread and refreshes the view.
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults filterResults) {
        // Only items is replaced, which leaves allItems as the base for the next search.
        adapter.items = (ArrayList<tbl_occio>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
