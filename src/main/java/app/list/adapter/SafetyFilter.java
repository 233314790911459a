package app.list.adapter;

import android.widget.Filter;

import com.calnovik.general.model.ClsCPSafety;

import java.util.ArrayList;

/**
 * Case-insensitive substring search over an item's text fields. It writes the result straight into
 * the adapter's filteredItems.
 */
public class SafetyFilter extends Filter {

    private final SafetyAdapter adapter;

    public SafetyFilter(SafetyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here, so callers pass "" to clear the filter.
        String charString = constraint.toString();

        // An empty query restores the full list by reference, not a copy.
        if (charString.isEmpty()) {
            adapter.filteredItems = adapter.items;
        } else {
            ArrayList<ClsCPSafety> filteredList = new ArrayList<>();
            for (ClsCPSafety item : adapter.items) {
                // A match in any one field keeps the item. Every getter must be non-null or the
                // search throws.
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
            adapter.filteredItems = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.filteredItems;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // This runs on the UI thread and sets the list again before the full refresh.
        adapter.filteredItems = (ArrayList<ClsCPSafety>) results.values;
        adapter.notifyDataSetChanged();
    }
}
