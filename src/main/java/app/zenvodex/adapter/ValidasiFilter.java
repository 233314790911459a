/*
 * Filters a ValidasiAdapter's records by creator or unit text. performFiltering builds the result
 * from the adapter's full list, and publishResults swaps it into filteredItems and redraws.
 * Android's Filter runs the first off the main thread and the second on it.
 */
package app.zenvodex.adapter;

import android.widget.Filter;

import com.calnovik.onepama.brcb.dckk.model.GetResponData.Validasi;

import java.util.ArrayList;

public class ValidasiFilter extends Filter {
    public final ValidasiAdapter adapter;

    public ValidasiFilter(ValidasiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // The constraint must not be null; an empty one restores the full list.
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();
        if (charString.isEmpty()) {
            filterResults.values = adapter.items;

        } else {
            ArrayList<Validasi> itemsTemp = new ArrayList<>();
            for (Validasi row : adapter.items) {
                // Only the search text is uppercased, so a stored value matches only where it
                // holds uppercase text: "ab" finds "AB1" but not "ab1".
                if (row.getCreated_by().contains(charString.toUpperCase())
                        || row.getUnit().contains(charString.toUpperCase())) {
                    itemsTemp.add(row);
                }
            }
            filterResults.values = itemsTemp;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredItems = (ArrayList<Validasi>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
