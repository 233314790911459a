/*
 * Search filter for DelayAdapter: performFiltering collects the delays whose description or code
 * contains the query, ignoring case, and publishResults installs that list as the adapter's
 * displayed rows and refreshes the view. Android's Filter runs the first step on a worker thread
 * and the second on the main thread.
 */
package app.adapter4;

import android.widget.Filter;

import com.calnovik.onepama.table.tma.tbl_tma_delay;

import java.util.ArrayList;

public class DelayFilter extends Filter {

    public final DelayAdapter adapter;

    public DelayFilter(DelayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String input = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        if (input.isEmpty()) {
            // An empty query shows the full list again by pointing displayedItems back at
            // allItems.
            filterResults.values = adapter.allItems;
        } else {
            ArrayList<tbl_tma_delay> resultList = new ArrayList<>();
            for (tbl_tma_delay item : adapter.allItems) {
                // Example: the query "eng" matches the code "ENG1" or any description that
                // contains "Engine".
                if (item.getDelaydesc().toLowerCase().contains(input.toLowerCase())
                        || item.getDelaycode().toLowerCase().contains(input.toLowerCase())) {
                    resultList.add(item);
                }
            }
            filterResults.values = resultList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.displayedItems = (ArrayList<tbl_tma_delay>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
