/*
 * Matches overtime history rows against a search text for OvertimeHistoryAdapter. performFiltering
 * builds a result from adapter.originalItems without changing that list. publishResults then
 * points adapter.items at the result and refreshes the RecyclerView.
 */
package app.lembur.history;

import android.widget.Filter;

import com.calnovik.general.jiep.lembur.model.ClsListHistoryLembur;

import java.util.ArrayList;

/**
 * Filter purpose, implement filter method accordingly.
 * @see Filter
 */
public class OvertimeHistoryFilter extends Filter {

    /**
     * Adapter class that will be filtered.
     * @see OvertimeHistoryAdapter
     */
    private final OvertimeHistoryAdapter adapter;

    public OvertimeHistoryFilter(final OvertimeHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(final CharSequence constraint) {
        final String charString = constraint.toString();
        final FilterResults filterResults = new FilterResults();
        // An empty query returns the full original list, which restores all rows after a search is
        // cleared.
        if (charString.isEmpty()) {
            filterResults.values = adapter.originalItems;
        } else {
            final ArrayList<ClsListHistoryLembur> filteredList = new ArrayList<>();
            for (final ClsListHistoryLembur item : adapter.originalItems) {
                // A row matches when any of its six displayed text fields contains the query,
                // ignoring case. For example, the query "mal" matches a reason of "Lembur Malam".
                // Matches keep their original order and each row is added at most once.
                if (item.getType_skl().toLowerCase().contains(charString.toLowerCase()) ||
                    item.getTgl_created().toLowerCase().contains(charString.toLowerCase()) ||
                    item.getReason().toLowerCase().contains(charString.toLowerCase()) ||
                    item.getDari_jam().toLowerCase().contains(charString.toLowerCase()) ||
                    item.getSampai_jam().toLowerCase().contains(charString.toLowerCase()) ||
                    item.getStatus_desc().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            // The adapter list is replaced only when the results are published on the main thread.
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(final CharSequence constraint, final FilterResults results) {
        // The reference is replaced rather than the contents, which leaves originalItems intact
        // for the next search.
        adapter.items = (ArrayList<ClsListHistoryLembur>) results.values;
        adapter.notifyDataSetChanged();
    }
}
