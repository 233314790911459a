package app.occ.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.occ.tbl_occgr;

import java.util.ArrayList;

/**
 * Filters OccgrAdapter rows by a free-text query against several text fields.
 */
public class OccgrFilter extends Filter {

    public final OccgrAdapter adapter;

    public OccgrFilter(OccgrAdapter _adapter) {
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
        // An empty query brings back the full list by reference.
        if (queryString.isEmpty()) {
            adapter.items = adapter.originalItems;
        } else {
            // keeps the rows where any shown field contains the query, ignoring case
            ArrayList<tbl_occgr> filteredList = new ArrayList<>();
            for (tbl_occgr data_string : adapter.originalItems) {
                // Substring match on lower-cased fields; a null field throws, since no field is
                // checked for null.
                if (data_string.getHiveperiod().toLowerCase().contains(queryString.toLowerCase())
                        || data_string.getOperatorname().toLowerCase().contains(queryString.toLowerCase())
                        || data_string.getOprnrp().toLowerCase().contains(queryString.toLowerCase())
                        || data_string.getLocation().toLowerCase().contains(queryString.toLowerCase())
                        || data_string.getCnunit().toLowerCase().contains(queryString.toLowerCase())
                        || data_string.getLoader().toLowerCase().contains(queryString.toLowerCase())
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
        // Casts to ArrayList; on an empty query the value is originalItems, so the constructor
        // must have been given an ArrayList.
        adapter.items = (ArrayList<tbl_occgr>) results.values;
        adapter.notifyDataSetChanged();
    }
}
