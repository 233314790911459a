/*
 * A Filter for ApotikAdapter. performFiltering builds a sublist from the adapter's full items
 * list, and publishResults puts that sublist into filtered and redraws. A row matches when its
 * object name contains the query, ignoring case. For example, the query "ab" keeps "Tabel" and
 * "ABC" but drops "A-B".
 */
package app.pit.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_r_fp_object;

import java.util.ArrayList;
import java.util.List;

public class ApotikFilter extends Filter {
    public final ApotikAdapter adapter;

    public ApotikFilter(ApotikAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(final CharSequence constraint) {
        final String filterPattern = constraint.toString();
        final List<tbl_r_fp_object> result;
        // An empty query shows the full list again
        if (filterPattern.isEmpty()) {
            // The list itself is passed, not a copy, so filtered and items become the same list
            // again.
            result = adapter.items;
        } else {
            final List<tbl_r_fp_object> filteredList = new ArrayList<>();
            for (final tbl_r_fp_object item : adapter.items) {
                // Both sides are lowercased with the default locale, so only letter case is
                // ignored and spacing or punctuation must match.
                if (item.getObject_name().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            result = filteredList;
        }
        final FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(final CharSequence constraint, final FilterResults results) {
        // Android runs this on the UI thread, so the list swap and the redraw happen where the
        // RecyclerView reads the list.
        adapter.filtered = (ArrayList<tbl_r_fp_object>) results.values;
        adapter.notifyDataSetChanged();
    }
}
