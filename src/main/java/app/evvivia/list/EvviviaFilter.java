/*
 * Filters an EvviviaAdapter's items by a text pattern and swaps the matching list into the
 * adapter's filteredItems.
 */
package app.evvivia.list;

import android.widget.Filter;

import app.evvivia.model.Evvivia;

import java.util.ArrayList;
import java.util.Iterator;

public class EvviviaFilter extends Filter {

    private final EvviviaAdapter adapter;

    public EvviviaFilter(EvviviaAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence value) {
        // value must be non-null, since toString is called on it directly.
        String pattern = value.toString();

        FilterResults filterResults = new FilterResults();
        // An empty pattern returns the adapter's full items list itself, including items whose
        // title is null.
        if (pattern.isEmpty()) {
            filterResults.values = adapter.items;
        } else {
            ArrayList<Evvivia> models = new ArrayList<>();
            // The title is matched ignoring case.
            Iterator<Evvivia> iterator = adapter.items.iterator();
            while (iterator.hasNext()) {
                Evvivia model = iterator.next();
                // Example: pattern "Rap" keeps a title "Undangan rapat" because both sides are
                // lower-cased; an item with a null title is skipped whenever the pattern is
                // non-empty.
                if (model.getJudul() != null && model.getJudul().toLowerCase().contains(pattern.toLowerCase())) {
                    models.add(model);
                }
            }

            filterResults.values = models;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults results) {
        // Runs after performFiltering and sets filteredItems from the results, then redraws
        // everything.
        adapter.filteredItems = (ArrayList<Evvivia>) results.values;
        adapter.notifyDataSetChanged();
    }
}
