/*
 * Narrows a TimesPickAdapter's strings by case-insensitive substring match. It reads adapter.items
 * in performFiltering, then publishes into adapter.filteredItems and calls notifyDataSetChanged.
 */
package app.times.adapter;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Filter that writes its result into the adapter's filteredItems when publishing.
 */
public class TimesPickFilter extends Filter {
    public final TimesPickAdapter adapter;

    public TimesPickFilter(TimesPickAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String searchQuery = charSequence.toString();
        Object result;
        if (searchQuery.isEmpty()) {
            // An empty query yields the items list itself, not a copy.
            result = adapter.items;
        } else {
            ArrayList<String> filteredList = new ArrayList<String>();
            for (String element: adapter.items) {
                // Both sides are lowercased, so "Ore" matches the query "oR".
                if (element.toLowerCase().contains(searchQuery.toLowerCase())) {
                    filteredList.add(element);
                }
            }

            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast needs an ArrayList. The filtered copy is one, and for an empty query the
        // adapter's items list must be one too.
        adapter.filteredItems = (ArrayList<String>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
