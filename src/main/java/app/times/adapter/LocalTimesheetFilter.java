/*
 * Filters LocalTimesheetAdapter rows by a case-insensitive substring match on production code.
 * performFiltering reads adapter.allItems and returns either that list itself, for an empty query,
 * or a new list of matches. publishResults then assigns the result to adapter.items and refreshes
 * every row. allItems is left untouched, so each later query searches the full set again.
 */
package app.times.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import java.util.ArrayList;

public class LocalTimesheetFilter extends Filter {

    public final LocalTimesheetAdapter adapter;

    public LocalTimesheetFilter(LocalTimesheetAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // The constraint must be non-null, since toString is called on it directly.
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        if (charString.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            ArrayList<tbl_times_my_timesheet> filtered = new ArrayList<>();
            for (tbl_times_my_timesheet row : adapter.allItems) {
                if (!TextUtils.isEmpty(row.getProduksiKode())){
                    if (row.getProduksiKode().toLowerCase().contains(charString.toLowerCase()) ||
                            row.getProduksiKode().toLowerCase().contains(charString.toLowerCase())) {
                        filtered.add(row);
                    }
                }
                else{
                    // Only rows with a null or empty code reach this branch, and such a code can
                    // never contain a non-empty query, so these rows are dropped.
                    if (row.getProduksiKode() != null && row.getProduksiKode().toLowerCase().contains(charString.toLowerCase())) {
                        filtered.add(row);
                    }
                }
            }

            filterResults.values = filtered;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.items = (ArrayList<tbl_times_my_timesheet>) filterResults.values;
        adapter.notifyDataSetChanged();
    }

}
