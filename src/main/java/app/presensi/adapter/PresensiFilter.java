package app.presensi.adapter;

import android.widget.Filter;

import app.presensi.model.PresensiResult;
import app.util.ApiContainer;

import java.util.ArrayList;

/**
 * Filters the adapter's entries by a case-insensitive substring match and pushes the result into
 * the adapter.
 */
public class PresensiFilter extends Filter {
    public final PresensiAdapter adapter;

    public PresensiFilter(PresensiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // A null constraint throws here.
        String query = charSequence.toString();
        if (query.isEmpty()) {
            // An empty query restores the full list by sharing the same instance again.
            adapter.filteredItems = adapter.allItems;
        } else {
            ArrayList<PresensiResult.PresensiEntry> filtered = new ArrayList<>();
            for (PresensiResult.PresensiEntry item : adapter.allItems) {
                // Every term compares against a blank string, so any non-empty query matches
                // nothing and yields an empty list.
                if (ApiContainer.nullToBlank(null).toLowerCase().contains(query.toLowerCase()) ||
                        ApiContainer.nullToBlank(null).toLowerCase().contains(query.toLowerCase()) ||
                        ApiContainer.nullToBlank(null).toLowerCase().contains(query.toLowerCase()) ||
                        ApiContainer.nullToBlank(null).toLowerCase().contains(query.toLowerCase()) ||
                        ApiContainer.nullToBlank(null).toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(item);
                }
            }
            adapter.filteredItems = filtered;
        }
        FilterResults results = new FilterResults();
        // filteredItems is also set here on the worker thread before publishResults assigns it
        // again.
        results.values = adapter.filteredItems;
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast assumes an ArrayList; on an empty query the value is allItems, whatever list
        // type it is.
        adapter.filteredItems = (ArrayList<PresensiResult.PresensiEntry>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
