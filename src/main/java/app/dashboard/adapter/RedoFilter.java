/*
 * Filters RedoAdapter rows by a case-insensitive substring match on equipment number, WO number
 * and redo WO. The matches are published as the adapter's displayed list, and every row is
 * refreshed. An empty query restores the full list object.
 */
package app.dashboard.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.quarotix.model.ClsDetailDashboardRedo;

import java.util.ArrayList;
import java.util.List;

public class RedoFilter extends Filter {

    private final RedoAdapter adapter;

    RedoFilter(RedoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<ClsDetailDashboardRedo> filteredList = new ArrayList<>();

        String filterPattern = constraint.toString();
        List<ClsDetailDashboardRedo> result;

        if (filterPattern.isEmpty()) {
            result = adapter.allItems;
        } else {
            for (final ClsDetailDashboardRedo item : adapter.allItems) {
                // The first branch skips null fields in the test, while an empty field only fails
                // to match.
                if (TextUtils.isEmpty(item.getEquip_no()) || TextUtils.isEmpty(item.getWo_no()) || TextUtils.isEmpty(item.getRedo_wo())) {
                    if ((item.getEquip_no() != null && item.getEquip_no().toLowerCase().contains(filterPattern.toLowerCase()))
                        || (item.getWo_no() != null && item.getWo_no().toLowerCase().contains(filterPattern.toLowerCase()))
                        || (item.getRedo_wo() != null && item.getRedo_wo().toLowerCase().contains(filterPattern.toLowerCase()))) {
                        filteredList.add(item);
                    }
                } else {
                    // When all three fields are non-empty, a row matches if any of them contains
                    // the query. Example: query 'wo-1' matches a row whose WO number is 'WO-100',
                    // whatever its equipment number is.
                    if (item.getEquip_no().toLowerCase().contains(filterPattern.toLowerCase())
                        || item.getWo_no().toLowerCase().contains(filterPattern.toLowerCase())
                        || item.getRedo_wo().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
            }
            result = filteredList;
        }

        Filter.FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;

    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Only displayedItems is replaced, so each new query still starts from allItems.
        adapter.displayedItems = (ArrayList<ClsDetailDashboardRedo>) results.values;
        adapter.notifyDataSetChanged();
    }
}
