package app.tcal.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import java.util.ArrayList;
import java.util.List;

/**
 * Case-insensitive substring search over brand, tool name and serial number.
 */
public class HistoryFilter extends Filter {
    private final ToolHistoryAdapter adapter;

    public HistoryFilter(ToolHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence query) {
        // A null query throws here, since toString is called without a check.
        String filteredString = query.toString();
        if (filteredString.isEmpty()) {
            // An empty query restores the full list by sharing the allItems reference.
            adapter.filteredItems = adapter.allItems;
        } else {
            List<ClsTcalListAlat> filteredItems = new ArrayList<>();
            for (ClsTcalListAlat item : adapter.allItems) {
                // Items with no brand are matched on name and serial only; name and serial must be
                // non-null or the search throws.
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

            // filteredItems is set here on the worker thread as well as in publishResults.
            adapter.filteredItems = filteredItems;
        }

        FilterResults results = new FilterResults();
        results.values = adapter.filteredItems;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast needs an ArrayList. On an empty query this is allItems, which may be some other
        // List type and fail the cast.
        adapter.filteredItems = (ArrayList<ClsTcalListAlat>) results.values;
        adapter.notifyDataSetChanged();
    }
}
