/*
 * Lets SafetyAdapter narrow its rows by a query over seven text fields. items stays the unchanged
 * source, and filteredItems holds the shown result. performFiltering runs off the UI thread and
 * only reads items. publishResults then swaps in the outcome.
 */
package app.list.adapter;

import android.widget.Filter;

import com.calnovik.general.model.ClsCPSafety;

import java.util.ArrayList;

/**
 * Case-insensitive substring search over an item's text fields. The result reaches the adapter's
 * filteredItems when it is published.
 */
public class SafetyFilter extends Filter {

    private final SafetyAdapter adapter;

    public SafetyFilter(SafetyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // The constraint must be non-null. An empty query returns items itself rather than a copy,
        // so after the search is cleared both adapter fields share one list.
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();

        if (charString.isEmpty()) {
            filterResults.values = adapter.items;
        } else {
            ArrayList<ClsCPSafety> filteredList = new ArrayList<>();
            for (ClsCPSafety item : adapter.items) {
                // Each of the seven getters must return non-null. A row is added at most once even
                // when several fields match. For example, query "5" matches both years "15" and
                // score "5", and the row still appears once.
                if (item.getCP_ITEM_ID().toLowerCase().contains(charString.toLowerCase()) ||
                        item.getCP_ITEM_DESC().toLowerCase().contains(charString.toLowerCase()) ||
                        item.getYEARS().toLowerCase().contains(charString.toLowerCase()) ||
                        item.getMONTHS().toLowerCase().contains(charString.toLowerCase()) ||
                        item.getPERIJINAN_PEMERIKSAAN_BERKALA().toLowerCase().contains(charString.toLowerCase()) ||
                        item.getSCORE().toLowerCase().contains(charString.toLowerCase()) ||
                        item.getVERIFIKASI().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // This runs on the UI thread and sets the list before the full refresh.
        adapter.filteredItems = (ArrayList<ClsCPSafety>) results.values;
        // A full refresh is used because the new list can drop rows at any position.
        adapter.notifyDataSetChanged();
    }
}
