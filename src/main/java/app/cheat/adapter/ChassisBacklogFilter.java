/*
 * Narrows the backlog adapter's full list to records whose equipment number contains the typed
 * text, ignoring case, and hands the result back to the adapter. performFiltering builds the
 * result from adapter.allBacklogs; publishResults replaces adapter.filteredBacklogs with it and
 * redraws the list.
 */
package app.cheat.adapter;

import android.widget.Filter;

import com.calnovik.general.baya.cheat.model.ClsChassisBacklog;

import java.util.ArrayList;

public class ChassisBacklogFilter extends Filter {

    public final ChassisBacklogAdapter adapter;

    public ChassisBacklogFilter(ChassisBacklogAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterPattern = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        if (filterPattern.isEmpty()) {
            // An empty pattern returns the full list object itself, so clearing the search
            // restores every row.
            filterResults.values = adapter.allBacklogs;
        } else {
            ArrayList<ClsChassisBacklog> filteredSummaries = new ArrayList<>();
            for (ClsChassisBacklog summary : adapter.allBacklogs) {
                // Both sides are lower-cased before the substring test, e.g. pattern "ab1" matches
                // equipment "XAB12".
                if (summary.getEquip_no().toLowerCase().contains(
                        filterPattern.toLowerCase())) {
                    filteredSummaries.add(summary);
                }
            }
            filterResults.values = filteredSummaries;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredBacklogs = (ArrayList<ClsChassisBacklog>) filterResults.values;
        // The whole list is redrawn, since no per-item change is computed.
        adapter.notifyDataSetChanged();
    }
}
