/*
 * Filters a TopTreadAdapter's records by a case-insensitive substring match and hands the matches
 * back to it. performFiltering reads adapter.treads and returns either that list or a new list of
 * matches; publishResults then stores the result as filteredTreads and asks the adapter to redraw.
 */
package app.tca.adapter;

import android.widget.Filter;

import app.util.ApiContainer;

import com.calnovik.onepama.table.tca.tca_tbl_top_tread;

import java.util.ArrayList;
import java.util.List;

public class TopTreadFilter extends Filter {

    private final TopTreadAdapter adapter;
    public TopTreadFilter(TopTreadAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence s) {
        String seq = s.toString();
        List<tca_tbl_top_tread> result;
        // An empty query returns the full list unchanged, so clearing the search restores every
        // record.
        if (seq.isEmpty()) {
            // The filter writes filteredTreads only in publishResults.
            result = adapter.treads;
        } else {
            // Matches are kept in the same order as in treads.
            List<tca_tbl_top_tread> filteredList = new ArrayList<>();
            for (tca_tbl_top_tread treadItem : adapter.treads) {
                // The tread and age text is matched as one string, so a query such as "mm" matches
                // every record, because each concatenation contains " mm; ".
                String concatText =
                        String.valueOf(treadItem.getCurrent_tread()) + " mm; " +
                        ApiContainer.nullToBlank(adapter.daysAgo(treadItem.getCreated_date()));
                // Location is null-checked like the other fields.
                if ((treadItem.getCurrent_location() != null && treadItem.getCurrent_location().toLowerCase().contains(seq.toLowerCase())) ||
                        (treadItem.getPosition() != null && treadItem.getPosition().toLowerCase().contains(seq.toLowerCase())) ||
                        (treadItem.getTyre_pattern_id() != null && treadItem.getTyre_pattern_id().toLowerCase().contains(seq.toLowerCase())) ||
                        (treadItem.getTyre_id() != null && treadItem.getTyre_id().toLowerCase().contains(seq.toLowerCase())) ||
                        (concatText != null && concatText.toLowerCase().contains(seq.toLowerCase()))
                )
                    filteredList.add(treadItem);
            }
            result = filteredList;
        }
        FilterResults results = new FilterResults();
        results.values = result;
        return results;
    }

    @Override
    public void publishResults(CharSequence s, FilterResults filterResults) {
        adapter.filteredTreads = (ArrayList<tca_tbl_top_tread>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
