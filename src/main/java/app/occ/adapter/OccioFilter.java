package app.occ.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.occ.tbl_occio;

import java.util.ArrayList;

/**
 * Case-insensitive substring search over the owning adapter's full list.
 */
public class OccioFilter extends Filter {
    private final OccioAdapter adapter;

    public OccioFilter(OccioAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();

        // An empty query puts back the unfiltered list reference.
        if (charString.isEmpty()) {
            adapter.items = adapter.allItems;
        } else {
            ArrayList<tbl_occio> filteredList = new ArrayList<>();
            for (tbl_occio row : adapter.allItems) {
                // Numbers are matched on their String.valueOf text. A stored 0.5 matches "0.5",
                // not the displayed "50.0%".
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

            adapter.items = filteredList;
        }

        // The result carries the same list already assigned to adapter.items. publishResults
        // assigns it again and refreshes the view.
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults filterResults) {
        adapter.items = (ArrayList<tbl_occio>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
