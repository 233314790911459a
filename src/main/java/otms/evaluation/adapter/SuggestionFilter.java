/*
 * Narrows the adapter's suggestions by case-sensitive substring match. Android's Filter runs
 * performFiltering on a worker thread and publishResults on the UI thread, which is where the
 * adapter's shown list is replaced and redrawn.
 */
package otms.evaluation.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class SuggestionFilter extends Filter {
    public final SuggestionAdapter adapter;

    public SuggestionFilter(SuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String name = charSequence.toString();

        Object result;
        // An empty query restores the full list.
        if (name.isEmpty()) {
            // filteredItems is assigned only in publishResults, on the UI thread.
            result = adapter.items;
        } else {
            List<String> filtered = new ArrayList<>();
            for (String item : adapter.items) {
                // contains is case-sensitive: the query "ab" keeps "xabc" but not "ABC".
                if (item.contains(name)) {
                    filtered.add(item);
                }
            }
            result = filtered;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;

        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredItems = (ArrayList<String>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
