/*
 * Filters the fatigue report adapter's records by a text query. performFiltering builds the match
 * list on a worker thread, and publishResults, run later on the UI thread, puts that list into
 * adapter.shownItems and refreshes the rows.
 */
package app.ui.list;

import android.widget.Filter;

import com.calnovik.general.model.ClsFTWSubconListStatusFTW;

import java.util.ArrayList;
import java.util.List;

public class FatigueReportFilter extends Filter {
    private final FatigueReportAdapter adapter;

    public FatigueReportFilter(FatigueReportAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        final String charString = charSequence.toString();
        List<ClsFTWSubconListStatusFTW> result;
        // An empty query returns the full list itself, not a copy.
        if (charString.isEmpty()) result = adapter.allItems;
        else {
            List<ClsFTWSubconListStatusFTW> filtered = new ArrayList<>();
            for (ClsFTWSubconListStatusFTW row : adapter.allItems) {
                // Case-insensitive substring match on name or NRP; e.g. the query "ad" keeps a
                // name containing "Ad". A null name or NRP throws.
                if (row.getNama().toLowerCase().contains(charString.toLowerCase()) || row.getNrp().toLowerCase().contains(charString.toLowerCase())) {
                    filtered.add(row);
                }

            }
            result = filtered;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.shownItems = (ArrayList<ClsFTWSubconListStatusFTW>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
