/*
 * Searches an OprtAdapter's full operator list by name or NRP on Filter's worker thread, then
 * publishes the matches as the adapter's displayed list and refreshes it. An empty query publishes
 * the full list reference.
 */
package app.adapter;

import android.widget.Filter;

import com.calnovik.optrack.model.ClsOptrackListOprt;

import java.util.ArrayList;

public class OprtFilter extends Filter {
    public final OprtAdapter adapter;

    public OprtFilter(OprtAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        Object result;
        if (charString.isEmpty()) {
            result = adapter.items;
        } else {

            ArrayList<ClsOptrackListOprt> filteredList = new ArrayList<>();
            // Case-insensitive substring test on NAMA or NRP: the query ab keeps a row named
            // ABDUL, and 123 keeps NRP 0123.
            for (ClsOptrackListOprt row : adapter.items) {

                /* implementasi search, di field nama dan nrp */

                if (row.getNAMA().toLowerCase().contains(charString.toLowerCase()) || row.getNRP().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }

            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        // The adapter field is set only in publishResults, on the main thread.
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Replaces only the displayed list; items stays complete for the next search.
        adapter.filteredItems = (ArrayList<ClsOptrackListOprt>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
