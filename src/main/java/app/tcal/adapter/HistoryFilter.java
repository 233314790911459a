/*
 * One Filter class serves two adapters: the constructor used decides which of adapter and
 * toolAdapter is set, and a non-null toolAdapter sends every call down the tool branch.
 * performFiltering builds the matches away from the main thread from the chosen adapter's
 * allItems. publishResults writes them to HistoryAdapter.visibleItems or
 * ToolHistoryAdapter.filteredItems and then refreshes that adapter.
 */
package app.tcal.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import java.util.ArrayList;
import java.util.List;

/**
 * The search of HistoryAdapter's history records (date and description) and, given a ToolHistoryAdapter, the
 * case-insensitive substring search over its tools' brand, tool name and serial number.
 */
public class HistoryFilter extends Filter {

    public final HistoryAdapter adapter;
    /**
     * Null in history mode; its presence is the only switch between the two modes.
     */
    private final ToolHistoryAdapter toolAdapter;

    public HistoryFilter(HistoryAdapter adapter) {
        super();
        this.adapter = adapter;
        this.toolAdapter = null;
    }

    /**
     * Tool mode leaves adapter null, and the history path is never reached because toolAdapter is
     * checked first in both methods.
     */
    public HistoryFilter(ToolHistoryAdapter adapter) {
        this.adapter = null;
        this.toolAdapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        if (toolAdapter != null) return performToolFiltering(constraint);

        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();

        // An empty query hands back allItems itself, restoring the full history list.
        if (charString.isEmpty()) filterResults.values = adapter.allItems;
        else {
            ArrayList<ClsTcalHistory> FilteredArrayNames = new ArrayList<>();

            // search for user input
            for (ClsTcalHistory history : adapter.allItems) {
                // A record with a date matches on date or description; without one only the
                // description is checked, so getKeterangan must be non-null for every record.
                if (!TextUtils.isEmpty(history.getTanggal())) {
                    // For example the query rusak keeps a record whose description reads Alat
                    // RUSAK, whatever its date.
                    if (history.getTanggal().toLowerCase().contains(charString.toLowerCase()) ||
                            history.getKeterangan().toLowerCase().contains(charString.toLowerCase()))
                        FilteredArrayNames.add(history);
                } else
                    if (history.getKeterangan().toLowerCase().contains(charString.toLowerCase()))
                        FilteredArrayNames.add(history);
            }

            filterResults.values = FilteredArrayNames;
        }

        return filterResults;
    }

    private FilterResults performToolFiltering(CharSequence query) {
        String filteredString = query.toString();
        FilterResults results = new FilterResults();
        // An empty query publishes allItems itself, restoring the full tool list.
        if (filteredString.isEmpty()) {
            results.values = toolAdapter.allItems;
        } else {
            List<ClsTcalListAlat> filteredItems = new ArrayList<>();
            for (ClsTcalListAlat item : toolAdapter.allItems) {
                // Without a brand only tool name and serial number are compared, and both must be
                // non-null.
                if(TextUtils.isEmpty(item.getMerk()))
                {
                    if (item.getNama_alat().toLowerCase().contains(filteredString.toLowerCase())
                            || item.getSn().toLowerCase().contains(filteredString.toLowerCase())) {
                        filteredItems.add(item);
                    }
                }
                else
                {
                    // For example the query ab12, after lower-casing, keeps an item with serial
                    // number AB123 even when its brand and name do not match.
                    if (item.getMerk().toLowerCase().contains(filteredString.toLowerCase())
                            || item.getNama_alat().toLowerCase().contains(filteredString.toLowerCase())
                            || item.getSn().toLowerCase().contains(filteredString.toLowerCase())) {
                        filteredItems.add(item);
                    }
                }
            }

            // filteredItems is set only in publishResults, on the main thread.
            results.values = filteredItems;
        }

        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence contraint, FilterResults results) {
        // Tool mode returns early, so the null history adapter is never touched.
        if (toolAdapter != null) {
            toolAdapter.filteredItems = (ArrayList<ClsTcalListAlat>) results.values;
            toolAdapter.notifyDataSetChanged();
            return;
        }
        adapter.visibleItems = (ArrayList<ClsTcalHistory>) results.values;
        adapter.notifyDataSetChanged();
    }

}
