package app.times.adapter;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Filter that writes its result straight into the adapter's filteredItems, both while filtering
 * and when publishing.
 */
public class DrillingPickFilter extends Filter {
    public final DrillingPickAdapter adapter;

    public DrillingPickFilter(DrillingPickAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String searchQuery = charSequence.toString();
        // An empty query restores the full list instance instead of copying it.
        if (searchQuery.isEmpty()) {
            adapter.filteredItems = adapter.items;
        } else {
            ArrayList<String> filteredList = new ArrayList<String>();
            for (String element: adapter.items) {
                // Both sides are lower-cased, so "ab" matches "xAbY". A null element throws here.
                if (element.toLowerCase().contains(searchQuery.toLowerCase())) {
                    filteredList.add(element);
                }
            }

            adapter.filteredItems = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.filteredItems;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast to ArrayList fails when values holds the caller's original list and that list
        // is not an ArrayList.
        adapter.filteredItems = (ArrayList<String>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
