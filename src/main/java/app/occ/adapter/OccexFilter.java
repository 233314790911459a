/*
 * Searches an OccexAdapter's full list for rows whose text fields contain the typed query,
 * ignoring case, and publishes the matches as the adapter's visible list.
 */
package app.occ.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.occ.tbl_occex;

import java.util.ArrayList;
import java.util.List;

public class OccexFilter extends Filter {
    private final OccexAdapter adapter;

    public OccexFilter(OccexAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();

        List<tbl_occex> result;
        // An empty query returns allItems itself, not a copy, so the full list is shown again.
        if (charString.isEmpty()) {
            result = adapter.allItems;
        } else {
            ArrayList<tbl_occex> filteredList = new ArrayList<>();
            // A row is kept if any listed field contains the query. Numbers are compared as their
            // String.valueOf text, so the query 45 matches any payload whose text contains 45,
            // such as 145.
            for (tbl_occex row : adapter.allItems) {
                if (row.getHiveperiod().toLowerCase().contains(charString.toLowerCase()) ||
                        row.getOperatorname().toLowerCase().contains(charString.toLowerCase()) ||
                        row.getOprnrp().toLowerCase().contains(charString.toLowerCase()) ||
                        String.valueOf(row.getAct_loadingtime()).toLowerCase().contains(charString.toLowerCase()) ||
                        String.valueOf(row.getPayload()).toLowerCase().contains(charString.toLowerCase()) ||
                        (row.getLocation() != null && row.getLocation().toLowerCase().contains(charString.toLowerCase())) ||
                        (row.getCnunit() != null && row.getCnunit().toLowerCase().contains(charString.toLowerCase()))){
                    filteredList.add(row);
                }
            }

            result = filteredList;
        }

        // publishResults assigns the result to adapter.items on the UI thread and
        // triggers a full refresh.
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults filterResults) {
        // Only items is replaced; allItems keeps the full set, so the next search starts from
        // every row.
        adapter.items = (ArrayList<tbl_occex>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
