/*
 * Case-insensitive substring filter over activity names for an ActivityAdapter: performFiltering
 * builds the matching list from originalItems, and publishResults installs it as displayedItems
 * and refreshes the list.
 */
package app.backlog.list;

import android.widget.Filter;

import com.calnovik.onepama.table.omp.tbl_t_plant_additional_activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityFilter extends Filter {

    public final ActivityAdapter adapter;

    public ActivityFilter(ActivityAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        final String filterPattern = constraint.toString();

        final FilterResults filterResults = new FilterResults();
        // An empty pattern hands back the full original list without scanning it.
        if (filterPattern.isEmpty()) {
            filterResults.values = adapter.originalItems;
        } else {
            final List<tbl_t_plant_additional_activity> filteredList = new ArrayList<>();
            for (final tbl_t_plant_additional_activity item : adapter.originalItems) {
                // Both sides are lower-cased, so "pump" matches an activity named "Check PUMP
                // seal". Matches keep their original order.
                if (item.getActivity().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.displayedItems = (ArrayList<tbl_t_plant_additional_activity>) results.values;
        adapter.notifyDataSetChanged();
    }
}
