/*
 * Filter for the draratix adapter that narrows the visible rows to those whose unit contains the
 * typed term, ignoring case. Matching reads the adapter's full list in performFiltering, and
 * publishResults installs the match list on the adapter and refreshes it. Under the Android Filter
 * contract the first runs off the UI thread and the second runs on it.
 */
package app.galvibex.hauler.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratix;

import java.util.ArrayList;

/**
 * Filters draratix rows by unit substring, case-insensitive.
 */
public class DraratixFilter extends Filter {
    public final DraratixAdapter adapter;

    public DraratixFilter(DraratixAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence term) {
        String q = term.toString();
        Object matched;
        // filter those that contain the entered term
        if (q.isEmpty()) {
            // An empty term gives back the full list instance itself, not a copy.
            matched = adapter.allItems;
        }
        else{
            ArrayList<ClsGalvibexDraratix> filtered = new ArrayList<>();
            for (ClsGalvibexDraratix item : adapter.allItems) {
                // Empty or null units only match through an empty term.
                if (TextUtils.isEmpty(item.getUnit())) {
                    if (TextUtils.isEmpty(q)) {
                        filtered.add(item);
                    }
                } else {
                    // For example, the term xa keeps units XA12 and b-xa and drops A12.
                    if (item.getUnit().toLowerCase().contains(q.toLowerCase())) {
                        filtered.add(item);
                    }
                }
            }

            matched = filtered;
        }

        FilterResults results = new FilterResults();
        results.values = matched;
        return results;
    }

    @Override
    public void publishResults(CharSequence term, FilterResults results) {
        adapter.visibleItems = (ArrayList<ClsGalvibexDraratix>) results.values;
        adapter.notifyDataSetChanged();
    }
}
