/*
 * Keeps the DispatchAssessmentAdapter records whose name contains the query, ignoring case. It
 * publishes them as the adapter's items and then refreshes the view. An empty query publishes
 * originalItems itself, bringing back the full list.
 */
package dashboard.review.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.table.general.mtbuphdTransToday;

import java.util.ArrayList;

public class DispatchAssessmentFilter extends Filter {

    private final DispatchAssessmentAdapter adapter;

    public DispatchAssessmentFilter(DispatchAssessmentAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String filterPattern = constraint.toString();
        Object filtered;
        if (filterPattern.isEmpty()) {
            filtered = adapter.originalItems;
        } else {
            ArrayList<mtbuphdTransToday> tempItems = new ArrayList<>();

            for (mtbuphdTransToday item : adapter.originalItems) {
                // A null or empty name can never contain a non-empty query, so such records are
                // left out of every search result. For example, the query "ork" keeps the name
                // "Worker" but not a blank name.
                if (TextUtils.isEmpty(item.getName())) {
                    if (item.getName() != null && item.getName().toLowerCase().contains(filterPattern.toLowerCase())) {
                        tempItems.add(item);
                    }
                } else if (item.getName().toLowerCase().contains(filterPattern.toLowerCase())) {
                    tempItems.add(item);
                }
            }

            // The list is written to the adapter only in publishResults.
            filtered = tempItems;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filtered;

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // notifyDataSetChanged follows because the list reference changes, so every row is rebound
        // and the count is read again.
        adapter.items = (ArrayList<mtbuphdTransToday>) results.values;
        adapter.notifyDataSetChanged();
    }
}
