/*
 * Filters the adapter's full sub category list by a case-insensitive substring match and hands the
 * result to the adapter. performFiltering runs on the Filter framework's worker thread and only
 * builds a result. publishResults then installs it and refreshes the rows.
 */
package app.hc.dashboard.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryFilter extends Filter {
    public final SubCategoryAdapter adapter;

    public SubCategoryFilter(SubCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // constraint must not be null. An empty search returns allItems itself rather than a copy.
        String searchString = constraint.toString();
        List<String> result;
        if (searchString.isEmpty()) {
            // The adapter's list is only replaced in publishResults, on the UI thread.
            result = adapter.allItems;
        } else {
            List<String> filteredList = new ArrayList<>();
            for (String item : adapter.allItems) {
                // Both sides are lower-cased, so "ABC" matches the search "bc". Matches keep their
                // order from allItems.
                if (item.toLowerCase().contains(searchString.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (ArrayList<String>) results.values;
        // A full refresh is used because the number and order of rows can change completely with
        // each search.
        adapter.notifyDataSetChanged();
    }
}
