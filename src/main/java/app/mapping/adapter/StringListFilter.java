/*
 * Case-insensitive substring search for StringListAdapter. An empty query returns allItems itself.
 * Otherwise each string whose lowercase form contains the lowercase query is copied, in order,
 * into a new list, so "ab" matches both "Cab" and "ABC" but not "a b". publishResults makes that
 * list the adapter's items and redraws.
 */
package app.mapping.adapter;

import android.widget.Filter;

import java.util.ArrayList;

public class StringListFilter extends Filter {
    public final StringListAdapter adapter;

    public StringListFilter(StringListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String filterString = constraint.toString();

        Object filtered;
        if (filterString.isEmpty()) {
            filtered = adapter.allItems;
        } else {
            ArrayList<String> filteredList = new ArrayList<>();
            for (String content : adapter.allItems) {
                if(content.toLowerCase().contains(filterString.toLowerCase())){
                    filteredList.add(content);
                }
            }
            filtered = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filtered;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<String>) results.values;
        adapter.notifyDataSetChanged();
    }
}
