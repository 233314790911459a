/*
 * Filter for KeteranganAdapter: performFiltering builds the matching subset of the adapter's
 * allItems off the main thread, and publishResults stores it as filteredItems and refreshes the
 * list.
 */
package app.tcal.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import java.util.ArrayList;
import java.util.List;

public class KeteranganFilter extends Filter {
    private final KeteranganAdapter adapter;

    public KeteranganFilter(KeteranganAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence query) {
        // The query must be non-null; matching is a case-insensitive substring test, so "torq"
        // matches a tool named "Torque Wrench".
        String filteredString = query.toString();
        List<ClsTcalListAlat> resultItems;
        if (filteredString.isEmpty()) {
            // Returns allItems itself, not a copy, and publishResults casts it to ArrayList, so
            // that list must be an ArrayList.
            resultItems = adapter.allItems;
        } else {
            List<ClsTcalListAlat> filteredItems = new ArrayList<>();
            for (ClsTcalListAlat item : adapter.allItems) {
                // Brand is only compared when non-empty; otherwise the tool name and serial number
                // alone decide the match.
                if(TextUtils.isEmpty(item.getMerk()))
                {
                    if (item.getNama_alat().toLowerCase().contains(filteredString.toLowerCase())
                            || item.getSn().toLowerCase().contains(filteredString.toLowerCase())) {
                        filteredItems.add(item);
                    }
                }
                else
                {
                    if (item.getMerk().toLowerCase().contains(filteredString.toLowerCase())
                            || item.getNama_alat().toLowerCase().contains(filteredString.toLowerCase())
                            || item.getSn().toLowerCase().contains(filteredString.toLowerCase())) {
                        filteredItems.add(item);
                    }
                }
            }

            // Applied to the adapter in publishResults on the UI thread.
            resultItems = filteredItems;
        }

        FilterResults results = new FilterResults();
        results.values = resultItems;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (ArrayList<ClsTcalListAlat>) results.values;
        adapter.notifyDataSetChanged();
    }
}
