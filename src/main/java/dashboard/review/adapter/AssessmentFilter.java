/*
 * Searches the adapter's originalItems for records whose name contains the typed text, ignoring
 * case. It publishes the matches as the adapter's items and then refreshes the adapter. An empty
 * query publishes originalItems itself, which restores the full list.
 */
package dashboard.review.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.table.general.mtbuphdTransToday;

import java.util.ArrayList;

public class AssessmentFilter extends Filter {

    private final AssessmentAdapter adapter;

    public AssessmentFilter(AssessmentAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String filterPattern = constraint.toString();
        FilterResults filterResults = new FilterResults();
        if (filterPattern.isEmpty()) {
            filterResults.values = adapter.originalItems;
        } else {
            ArrayList<mtbuphdTransToday> tempItems = new ArrayList<>();

            // Each search rescans the full list rather than the current result, so deleting
            // characters widens the matches again. A record with a null or empty name never
            // matches a non-empty query.
            for (mtbuphdTransToday item : adapter.originalItems) {
                if (!TextUtils.isEmpty(item.getName())) {
                    if (item.getName().toLowerCase().contains(filterPattern.toLowerCase())) {
                        tempItems.add(item);
                    }
                } else if (item.getName() != null && item.getName().toLowerCase().contains(filterPattern.toLowerCase())) {
                    tempItems.add(item);
                }
            }

            // The list is handed to publishResults, which writes it to the adapter.
            filterResults.values = tempItems;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // notifyDataSetChanged follows the swap because the whole list changed, so every visible
        // row is rebound and getItemCount is read again.
        adapter.items = (ArrayList<mtbuphdTransToday>) results.values;
        adapter.notifyDataSetChanged();
    }
}
