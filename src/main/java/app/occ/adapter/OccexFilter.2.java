package app.occ.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.occ.tbl_occex;

import java.util.ArrayList;

/**
 * Filters the adapter's rows by a free-text query against several fields.
 */
public class OccexFilter extends Filter {

    public final OccexAdapter2 adapter;

    public OccexFilter(OccexAdapter2 _adapter) {
        super();
        adapter = _adapter;
    }

    /**
     * Runs off the UI thread yet writes adapter.items directly, before publishResults posts the
     * same list.
     */
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String queryString =constraint.toString();
        // An empty query brings back the full list by reference rather than a copy.
        if (queryString.isEmpty()) {
            adapter.items = adapter.originalItems;
        } else {
            // keeps the rows where any shown field contains the query, ignoring case
            ArrayList<tbl_occex> filteredList = new ArrayList<>();
            for (tbl_occex data_string : adapter.originalItems) {
                // Each field is lower-cased and searched for the query as a substring; a null
                // field here throws, since no field is checked for null.
                if (data_string.getHiveperiod().toLowerCase().contains(queryString.toLowerCase())
                        || data_string.getOperatorname().toLowerCase().contains(queryString.toLowerCase())
                        || data_string.getOprnrp().toLowerCase().contains(queryString.toLowerCase())
                        || String.valueOf(data_string.getAct_loadingtime()).toLowerCase().contains(queryString.toLowerCase())
                        || String.valueOf(data_string.getPayload()).toLowerCase().contains(queryString.toLowerCase())
                        || data_string.getLocation().toLowerCase().contains(queryString.toLowerCase())
                        || data_string.getCnunit().toLowerCase().contains(queryString.toLowerCase())
                        ) {
                    filteredList.add(data_string);


                }
            }
            adapter.items = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Casts to ArrayList; on an empty query the value is originalItems, so this holds only if
        // the constructor was given an ArrayList.
        adapter.items = (ArrayList<tbl_occex>) results.values;
        adapter.notifyDataSetChanged();
    }
}
