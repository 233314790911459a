/*
 * Narrows the TrayekAdapter rows to entries whose destination contains the typed text, ignoring
 * case. Empty text restores the full list. The filtered list becomes the adapter's filteredItems
 * and all rows are redrawn.
 */
package app.transport.adapter;

import android.widget.Filter;

import com.calnovik.general.jiep.transport.model.ClsTrayek;

import java.util.ArrayList;
import java.util.List;

public class TrayekFilter extends Filter {
    public final TrayekAdapter adapter;

    public TrayekFilter(TrayekAdapter adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // performFiltering runs on a worker thread, so it only builds the result; publishResults
        // assigns adapter.filteredItems on the UI thread before notifying the adapter.
        String filterPattern = constraint.toString();
        FilterResults results = new FilterResults();
        // An empty pattern returns the allItems reference itself, so clearing the text shows every
        // entry again.
        if (filterPattern.isEmpty()) {
            results.values = adapter.allItems;
        } else {
            List<ClsTrayek> filteredList = new ArrayList<>();
            for (ClsTrayek item : adapter.allItems) {
                // Both sides are lowercased, so "gate" matches a destination "North GATE". Only
                // the destination is searched, not location_resume, which is the text shown in the
                // row.
                if (item.getTrayek_destination().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            results.values = filteredList;
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (ArrayList<ClsTrayek>) results.values;
        adapter.notifyDataSetChanged();
    }
}
