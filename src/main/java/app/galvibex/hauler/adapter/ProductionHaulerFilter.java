package app.galvibex.hauler.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexListProductionHauler;

import java.util.ArrayList;

/**
 * Text filter for the production hauler adapter, matching case-insensitively by substring.
 */
public class ProductionHaulerFilter extends Filter {
    public final ProductionHaulerAdapter adapter;

    public ProductionHaulerFilter(ProductionHaulerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence term) {
        // A null term throws here.
        String q = term.toString();
        // filter those that contain the entered term
        if (q.isEmpty()) {
            // An empty term restores the full list.
            adapter.visibleItems = adapter.allItems;
        }
        else{
            ArrayList<ClsGalvibexListProductionHauler> filtered = new ArrayList<>();
            for (ClsGalvibexListProductionHauler item : adapter.allItems) {
                // Same reference comparison as in the adapter's binding.
                if(adapter.groupBy=="loader"){
                    // When the field is empty, only that field is tested; a null field throws on
                    // toLowerCase.
                    if (TextUtils.isEmpty(item.getLoader())) {
                        if (item.getLoader().toLowerCase().contains(q.toLowerCase())) {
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
                        if (item.getHauler().toLowerCase().contains(q.toLowerCase())) {
                            filtered.add(item);
                        }
                    } else {
                        if (item.getHauler().toLowerCase().contains(q.toLowerCase())
                                || item.getLoader().toLowerCase().contains(q.toLowerCase())
                                || item.getJam().toLowerCase().contains(q.toLowerCase())
                        ) {
                            filtered.add(item);
                        }
                    }
                }
            }

            adapter.visibleItems = filtered;
        }

        FilterResults results = new FilterResults();
        // Results also carry the list already assigned above, so the adapter's list changes on the
        // worker thread before publishing.
        results.values = adapter.visibleItems;
        return results;
    }

    @Override
    public void publishResults(CharSequence term, FilterResults results) {
        // On an empty term this casts the original list, so it must actually be an ArrayList or
        // the cast fails.
        adapter.visibleItems = (ArrayList<ClsGalvibexListProductionHauler>) results.values;
        adapter.notifyDataSetChanged();
    }
}
