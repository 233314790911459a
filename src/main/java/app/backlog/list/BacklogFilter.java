/*
 * Case-insensitive substring filter for a BacklogAdapter that matches on either the description or
 * the backlog number. Each pass starts from originalItems and publishes its result as
 * displayedItems.
 */
package app.backlog.list;

import android.widget.Filter;

import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance_backlog;

import java.util.ArrayList;
import java.util.List;

public class BacklogFilter extends Filter {

    public final BacklogAdapter adapter;

    public BacklogFilter(BacklogAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        final String filterPattern = constraint.toString();

        final FilterResults filterResults = new FilterResults();
        // An empty pattern restores the full original list unchanged.
        if (filterPattern.isEmpty()) {
            filterResults.values = adapter.originalItems;
        } else {
            final List<tbl_t_plant_predictive_maintenance_backlog> filteredList = new ArrayList<>();
            for (final tbl_t_plant_predictive_maintenance_backlog item : adapter.originalItems) {
                // A row is kept if either field contains the pattern, with both sides lower-cased.
                // For example, "bl-01" matches backlog number "BL-012" even if the description
                // does not contain it.
                if (item.getBacklog_desc().toLowerCase().contains(filterPattern.toLowerCase())
                    || item.getNo_backlog().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.displayedItems = (ArrayList<tbl_t_plant_predictive_maintenance_backlog>) results.values;
        adapter.notifyDataSetChanged();
    }
}
