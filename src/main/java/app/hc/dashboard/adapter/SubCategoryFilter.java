package app.hc.dashboard.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Case-insensitive substring filter over the adapter's full item list.
 */
public class SubCategoryFilter extends Filter {
    public final SubCategoryAdapter adapter;

    public SubCategoryFilter(SubCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here; an empty one restores the full list.
        String searchString = constraint.toString();
        if (searchString.isEmpty()) {
            // Sets the adapter's list directly while filtering, before publishResults runs.
            adapter.filteredItems = adapter.allItems;
        } else {
            List<String> filteredList = new ArrayList<>();
            for (String item : adapter.allItems) {
                if (item.toLowerCase().contains(searchString.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            adapter.filteredItems = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.filteredItems;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast to ArrayList fails when the full list given to the adapter was not an
        // ArrayList.
        adapter.filteredItems = (ArrayList<String>) results.values;
        adapter.notifyDataSetChanged();
    }
}
