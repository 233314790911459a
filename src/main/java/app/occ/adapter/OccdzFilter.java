/*
 * Filters an OccdzAdapter's full list by a search string and hands the result back to the adapter.
 * Android calls performFiltering on a worker thread and publishResults on the main thread, so the
 * adapter's items list changes only on the main thread.
 */
package app.occ.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.occ.tbl_occdz;

import java.util.ArrayList;

public class OccdzFilter extends Filter {

    public final OccdzAdapter adapter;

    public OccdzFilter(OccdzAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        String charString = charSequence.toString();
        Object values;

        // With no query, the full list object itself is returned, not a copy.
        if (charString.isEmpty()) {

            values = adapter.originalItems;

        } else {

            ArrayList<tbl_occdz> filteredList = new ArrayList<>();

            for (tbl_occdz items : adapter.originalItems) {
                // Case is ignored, and any substring of the period, the operator name or the
                // operator number matches; "a12" matches an oprnrp of "A123".
                if (items.getHiveperiod().toLowerCase().contains(charString.toLowerCase()) ||
                        items.getOperatorname().toLowerCase().contains(charString.toLowerCase()) ||
                        items.getOprnrp().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(items);
                }
            }

            values = filteredList;
        }

        // The results object is created once the list is chosen and carries either the full list
        // or the new match list.
        FilterResults filterResults = new FilterResults();
        filterResults.values = values;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.items = (ArrayList<tbl_occdz>) filterResults.values;
        // Refreshes every card so the click positions follow the new list.
        adapter.notifyDataSetChanged();
    }

}
