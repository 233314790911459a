/*
 * Filter for the production hauler adapter that keeps rows whose text fields contain the typed
 * term, ignoring case. The adapter's group key decides which fields are searched: loader and jam
 * when the key is loader, and hauler, loader and jam otherwise. The full list is read in
 * performFiltering, and publishResults installs the result and refreshes the adapter.
 */
package app.galvibex.hauler.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexListProductionHauler;

import java.util.ArrayList;

public class ProductionHaulerFilter extends Filter {
    public final ProductionHaulerAdapter adapter;

    public ProductionHaulerFilter(ProductionHaulerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence term) {
        String q = term.toString();
        Object values;
        // filter those that contain the entered term
        if (q.isEmpty()) {
            // An empty term gives back the full list instance itself.
            values = adapter.allItems;
        }
        else{
            ArrayList<ClsGalvibexListProductionHauler> filtered = new ArrayList<>();
            for (ClsGalvibexListProductionHauler item : adapter.allItems) {
                if(adapter.groupBy=="loader"){
                    // When the field is empty, only the remaining fields are tested.
                    if (TextUtils.isEmpty(item.getLoader())) {
                        // Jam is lowercased without a check, so it must be non-null in every item
                        // once a term is typed.
                        if (item.getJam().toLowerCase().contains(q.toLowerCase())) {
                            filtered.add(item);
                        }
                    } else {
                        if (item.getLoader().toLowerCase().contains(q.toLowerCase())
                                || item.getJam().toLowerCase().contains(q.toLowerCase())) {
                            filtered.add(item);
                        }
                    }
                }
                else{
                    if (TextUtils.isEmpty(item.getHauler())) {
                        // In this mode the loader is lowercased without an empty check, so it must
                        // be non-null as well.
                        if (item.getLoader().toLowerCase().contains(q.toLowerCase())
                                || item.getJam().toLowerCase().contains(q.toLowerCase())) {
                            filtered.add(item);
                        }
                    } else {
                        // For example, the term l1 keeps a row with hauler H7, loader L12 and jam
                        // 07, because l12 contains l1.
                        if (item.getHauler().toLowerCase().contains(q.toLowerCase())
                                || item.getLoader().toLowerCase().contains(q.toLowerCase())
                                || item.getJam().toLowerCase().contains(q.toLowerCase())
                        ) {
                            filtered.add(item);
                        }
                    }
                }
            }

            values = filtered;
        }

        FilterResults results = new FilterResults();
        // Results carry the chosen list; the adapter's list changes only when publishing.
        results.values = values;
        return results;
    }

    @Override
    public void publishResults(CharSequence term, FilterResults results) {
        adapter.visibleItems = (ArrayList<ClsGalvibexListProductionHauler>) results.values;
        adapter.notifyDataSetChanged();
    }
}
