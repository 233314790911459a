/*
 * Filters SlListAdapter rows by a search string, matching it case-insensitively as a substring of
 * the nrp, name or position title. performFiltering always scans allItems, so both narrowing and
 * widening a query work from the full set. publishResults swaps the result into adapter.items and
 * rebinds the list.
 */
package app.inspection.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_pdsh_sl;

import java.util.ArrayList;

public class SlSearchFilter extends Filter {
    private final SlListAdapter adapter;

    public SlSearchFilter(SlListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();
        // An empty query returns allItems itself, restoring the full list.
        if (charString.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            ArrayList<tbl_pdsh_sl> filteredList = new ArrayList<>();
            for (tbl_pdsh_sl item : adapter.allItems) {

                // Both sides are lowercased, so the query "man" matches a position title
                // "Foreman".
                if (item.getSh_nrp().toLowerCase().contains(charString.toLowerCase()) ||
                        item.getSh_name().toLowerCase().contains(charString.toLowerCase()) ||
                        item.getSh_pos_title().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(item);
                }

            }
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Only the displayed list is replaced; allItems stays untouched, so later queries still
        // see every row.
        adapter.items = (ArrayList<tbl_pdsh_sl>) results.values;
        adapter.notifyDataSetChanged();
    }
}
