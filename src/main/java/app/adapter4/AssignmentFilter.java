/*
 * Search filter for TmaAssignmentAdapter: performFiltering builds a matching sublist from the
 * adapter's full list, and publishResults installs it as the adapter's displayed list and redraws.
 * The full list itself is never changed, so clearing the query brings back every row.
 */
package app.adapter4;

import android.widget.Filter;

import com.calnovik.onepama.table.tma.tbl_tma_assignment;

import java.util.ArrayList;

public class AssignmentFilter extends Filter {

    public final TmaAssignmentAdapter adapter;

    public AssignmentFilter(TmaAssignmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // An empty query returns allItems itself rather than a copy, so displayedItems and
        // allItems become the same list object again.
        String input = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        if (input.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            ArrayList<tbl_tma_assignment> resultList = new ArrayList<>();
            for (tbl_tma_assignment item : adapter.allItems) {
                // Case-insensitive substring match on name, nrp or position title; for example the
                // query "ad" keeps a row named "Adi". Each item is added at most once, even when
                // several fields match.
                if (item.getName().toLowerCase().contains(input.toLowerCase())
                        || item.getNrp().toLowerCase().contains(input.toLowerCase())
                        || item.getPostitle().toLowerCase().contains(input.toLowerCase())) {
                    resultList.add(item);
                }
            }
            filterResults.values = resultList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.displayedItems = (ArrayList<tbl_tma_assignment>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
