/*
 * Narrows BreakdownAdapter's rows to items whose getProduksiKode contains the query, ignoring
 * case. performFiltering reads adapter.allItems on the filter's worker thread. It returns that
 * same list for an empty query, or a new list of matches otherwise. publishResults then installs
 * the result as adapter.displayedItems and calls notifyDataSetChanged.
 */
package app.times.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_times_t_breakdown;

import java.util.ArrayList;
import java.util.List;

public class BreakdownFilter extends Filter {

    private final BreakdownAdapter adapter;

    public BreakdownFilter(BreakdownAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        // The query must be non-null, because toString is called on it without a check.
        String filterPattern = charSequence.toString();
        FilterResults filterResults = new FilterResults();

        if (filterPattern.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            List<tbl_times_t_breakdown> filteredModelItems = new ArrayList<>();
            // For example, the query "bd" keeps codes "BD01" and "xbd" and drops "AB12". An item
            // with an empty or null code is never added, because an empty code cannot contain a
            // non-empty query.
            for (tbl_times_t_breakdown currentItem : adapter.allItems) {
                if (!TextUtils.isEmpty(currentItem.getProduksiKode())) {
                    if (currentItem.getProduksiKode().toLowerCase().contains(filterPattern 
                            .toLowerCase())) {
                        filteredModelItems.add(currentItem);
                    }
                } else if (currentItem.getProduksiKode() != null
                        && (currentItem.getProduksiKode().toLowerCase().contains(filterPattern 
                        .toLowerCase()) 
                        || 
                        currentItem.getProduksiKode().toLowerCase().contains(filterPattern 
                        .toLowerCase()))) {
                    filteredModelItems.add(currentItem);
                }
            }
            // displayedItems is changed only in publishResults, on the UI thread.
            filterResults.values = filteredModelItems;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // For an empty query, this puts back the original allItems object, so both adapter fields
        // share one list again.
        adapter.displayedItems = (ArrayList<tbl_times_t_breakdown>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
