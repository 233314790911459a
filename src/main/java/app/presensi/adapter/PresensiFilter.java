/*
 * Filters PresensiAdapter's meetings by a search text. performFiltering builds the result list
 * from adapter.allItems without changing the adapter. publishResults then swaps that list into
 * adapter.filteredItems and refreshes the rows.
 */
package app.presensi.adapter;

import android.widget.Filter;

import app.presensi.model.PresensiResult;
import app.util.ApiContainer;

import java.util.ArrayList;

public class PresensiFilter extends Filter {
    public final PresensiAdapter adapter;

    public PresensiFilter(PresensiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String query = charSequence.toString();
        Object values;
        // An empty query returns allItems itself rather than a copy, so clearing the search brings
        // back the full list.
        if (query.isEmpty()) {
            values = adapter.allItems;
        } else {
            ArrayList<PresensiResult.PresensiEntry> filtered = new ArrayList<>();
            // Each item is tested against the lowercased query, so "SYNC" matches a title "Team
            // Sync". Matches keep their original order.
            for (PresensiResult.PresensiEntry item : adapter.allItems) {
                // Case-insensitive match on title, start time, start and end date, and creator name.
                if (ApiContainer.nullToBlank(item.meeting_title).toLowerCase().contains(query.toLowerCase()) ||
                        ApiContainer.nullToBlank(item.meeting_start).toLowerCase().contains(query.toLowerCase()) ||
                        ApiContainer.nullToBlank(item.startdate).toLowerCase().contains(query.toLowerCase()) ||
                        ApiContainer.nullToBlank(item.enddate).toLowerCase().contains(query.toLowerCase()) ||
                        ApiContainer.nullToBlank(item.creator_name).toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(item);
                }
            }
            values = filtered;
        }
        FilterResults results = new FilterResults();
        // filteredItems is only assigned in publishResults, on the UI thread.
        results.values = values;
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredItems = (ArrayList<PresensiResult.PresensiEntry>) filterResults.values;
        // notifyDataSetChanged redraws all rows because the result carries no record of which rows
        // changed.
        adapter.notifyDataSetChanged();
    }
}
