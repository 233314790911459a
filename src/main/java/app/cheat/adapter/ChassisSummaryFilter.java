/*
 * Narrows the chassis summary adapter's full list to entries whose equipment number contains the
 * typed text, ignoring case. performFiltering builds the result from adapter.allSummaries;
 * publishResults swaps it into adapter.filteredSummaries and redraws the list, which also changes
 * what row clicks look up.
 */
package app.cheat.adapter;

import android.widget.Filter;

import com.calnovik.general.baya.cheat.model.ClsChassisSummary;

import java.util.ArrayList;

public class ChassisSummaryFilter extends Filter {

    public final ChassisSummaryAdapter adapter;

    public ChassisSummaryFilter(ChassisSummaryAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterPattern = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        if (filterPattern.isEmpty()) {
            // An empty pattern returns the full list object itself, restoring every row.
            filterResults.values = adapter.allSummaries;
        } else {
            ArrayList<ClsChassisSummary> filteredSummaries = new ArrayList<>();
            for (ClsChassisSummary summary : adapter.allSummaries) {
                // Both sides are lower-cased first, e.g. pattern "hd7" matches equipment
                // "HD785-01".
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
        adapter.filteredSummaries = (ArrayList<ClsChassisSummary>) filterResults.values;
        // The whole list is redrawn, since no per-item change is computed.
        adapter.notifyDataSetChanged();
    }
}
