/*
 * Narrows SelectorAdapter's shown list to rows that contain the typed text, ignoring case. It
 * writes the result into the adapter and then refreshes the adapter.
 */
package app.ui.adapter;

import android.widget.Filter;

import java.util.ArrayList;

public class SelectorFilter extends Filter {

    public final SelectorAdapter adapter;

    public SelectorFilter(SelectorAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence text) {
        String typing = text.toString();
        // Empty text restores the full list.
        if (typing.isEmpty()) {
            adapter.filteredItems = adapter.items;
        } else {
            ArrayList<String> filteredList = new ArrayList<>();
            for (String row : adapter.items) {
                // Both sides are lowercased, so typing ab matches CAB and xAby but not acb.
                if (row.toLowerCase().contains(typing.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            adapter.filteredItems = filteredList;
        }
        FilterResults results = new FilterResults();
        results.values = adapter.filteredItems;
        return results;
    }

    @Override
    public void publishResults(CharSequence text, FilterResults filterResults) {
        // Under the Filter contract this runs on the main thread, after performFiltering has run
        // on a worker thread.
        adapter.filteredItems = (ArrayList<String>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
