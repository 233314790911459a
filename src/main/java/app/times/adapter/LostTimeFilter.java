/*
 * Filters a LostTimeAdapter by a case-insensitive substring match of the query against each item's
 * production code. performFiltering reads adapter.allItems on the worker thread that Filter uses.
 * publishResults then assigns the result to adapter.displayedItems and notifies the adapter on the
 * UI thread.
 */
package app.times.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_times_t_losttime;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter for LostTimeAdapter that replaces the adapter's displayedItems when publishing.
 */
public class LostTimeFilter extends Filter {
    public final LostTimeAdapter adapter;

    public LostTimeFilter(LostTimeAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // The query must be non-null, because toString is called on it.
        String searchQuery = charSequence.toString();
        List<tbl_times_t_losttime> resultList;
        if (searchQuery.isEmpty()) {
            // No copy is made, so displayedItems and allItems become the same instance again.
            resultList = adapter.allItems;
        } else {
            List<tbl_times_t_losttime> filteredList = new ArrayList<>();
            for (tbl_times_t_losttime element: adapter.allItems) {
                // This branch only runs when the code is null or empty, and such a code only
                // matches an empty query.
                if(TextUtils.isEmpty(element.getProduksiKode())){
                    if(TextUtils.isEmpty(searchQuery)){
                        filteredList.add(element);
                    }
                } else if(element.getProduksiKode().toLowerCase().contains(searchQuery.toLowerCase())
                        || element.getProduksiKode().toLowerCase().contains(searchQuery.toLowerCase())){
                    // For example, code "PRD12" matches query "d1" because "prd12" contains "d1".
                    // A query longer than the code never matches.
                    filteredList.add(element);
                }
            }

            resultList = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = resultList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast needs an ArrayList. The filtered copy is one, and for an empty query allItems
        // must be one too.
        adapter.displayedItems = (ArrayList<tbl_times_t_losttime>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
