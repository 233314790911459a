/*
 * Narrows DashboardReviewAdapter's allItems to records whose dept code or date contains the query,
 * ignoring case, and publishes them as filteredItems. An empty query publishes allItems itself, so
 * the full list returns. For example, the query "05" keeps a record whose date string contains
 * "05" even when its dept code does not.
 */
package dashboard.review.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;

import java.util.ArrayList;

public class DashboardReviewFilter extends Filter {

    private final DashboardReviewAdapter adapter;

    public DashboardReviewFilter(DashboardReviewAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String filterPattern = constraint.toString();
        Object resultItems;
        if (filterPattern.isEmpty()) {
            resultItems = adapter.allItems;
        } else {
            ArrayList<ClsDashboardReviewMtbu> tempItems = new ArrayList<>();

            // Matches the date only when no dept code is set, otherwise dept code or date
            for (ClsDashboardReviewMtbu item : adapter.allItems) {
                // Every search starts again from allItems, so shortening the query brings back
                // records that an earlier, longer query removed.
                if (TextUtils.isEmpty(item.getDept_code())) {
                    if (item.getTanggal().toLowerCase().contains(filterPattern.toLowerCase())) {
                        tempItems.add(item);
                    }
                } else if (item.getDept_code().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        item.getTanggal().toLowerCase().contains(filterPattern.toLowerCase())) {
                    tempItems.add(item);
                }
            }

            // filteredItems is assigned only in publishResults, on the UI thread.
            resultItems = tempItems;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = resultItems;

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // notifyDataSetChanged is needed because the whole list reference changes, so the
        // RecyclerView must recount and rebind every row.
        adapter.filteredItems = (ArrayList<ClsDashboardReviewMtbu>) results.values;
        adapter.notifyDataSetChanged();
    }
}
