package otms.evaluation.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps entries that contain the typed text as a case-sensitive substring; "ab" matches "xabc" but
 * not "ABc".
 */
public class SuggestionFilter extends Filter {
    public final SuggestionAdapter adapter;

    public SuggestionFilter(SuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // A null constraint would throw here.
        String name = charSequence.toString();

        // Empty input restores the full list rather than matching every entry.
        if (name.isEmpty()) {
            // filteredItems is assigned here on the filter thread and again in publishResults.
            adapter.filteredItems = adapter.items;
        } else {
            List<String> filtered = new ArrayList<>();
            for (String item : adapter.items) {
                if (item.contains(name)) {
                    filtered.add(item);
                }
            }
            adapter.filteredItems = filtered;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.filteredItems;

        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Cast to ArrayList; when the constraint was empty this is the original items list, which
        // must then be an ArrayList too.
        adapter.filteredItems = (ArrayList<String>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
