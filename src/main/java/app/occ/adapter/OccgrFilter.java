/*
 * Searches the grader adapter's full list with a text query and hands the matches back to that
 * adapter. performFiltering reads adapter.originalItems on a worker thread, and publishResults
 * assigns the result to adapter.items and redraws.
 */
package app.occ.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.occ.tbl_occgr;

import java.util.ArrayList;

public class OccgrFilter extends Filter {

    public final OccgrAdapter adapter;

    public OccgrFilter(OccgrAdapter _adapter) {
        super();
        adapter = _adapter;
    }

    /**
     * Runs off the UI thread; the resulting list reaches adapter.items only in publishResults.
     */
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String queryString =constraint.toString();
        Object filtered;
        if (queryString.isEmpty()) {
            // An empty query publishes originalItems itself, which restores the full list.
            filtered = adapter.originalItems;
        } else {
            // keeps the rows where any shown field contains the query, ignoring case
            ArrayList<tbl_occgr> filteredList = new ArrayList<>();
            // Always scans originalItems, so each query starts from all rows. Only the period,
            // operator name, nrp, location, unit and loader are searched. Category, speed and
            // surface index appear on the card but are not searched. The period is matched as
            // stored, not as the formatted day and month text.
            for (tbl_occgr data_string : adapter.originalItems) {
                // Substring match on lower-cased fields; a null location, unit or loader does
                // not match.
                if (data_string.getHiveperiod().toLowerCase().contains(queryString.toLowerCase())
                        || data_string.getOperatorname().toLowerCase().contains(queryString.toLowerCase())
                        || data_string.getOprnrp().toLowerCase().contains(queryString.toLowerCase())
                        || fieldContains(data_string.getLocation(), queryString)
                        || fieldContains(data_string.getCnunit(), queryString)
                        || fieldContains(data_string.getLoader(), queryString)
                        ) {
                    filteredList.add(data_string);


                }
            }
            filtered = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = filtered;
        return filterResults;
    }

    /**
     * Returns false for a null field; otherwise does a case-insensitive substring test. For
     * example, field "Pit A" with query "pit" gives true.
     */
    private static boolean fieldContains(String field, String query) {
        return field != null && field.toLowerCase().contains(query.toLowerCase());
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Only items is replaced, so the next search still has the full originalItems.
        adapter.items = (ArrayList<tbl_occgr>) results.values;
        adapter.notifyDataSetChanged();
    }
}
