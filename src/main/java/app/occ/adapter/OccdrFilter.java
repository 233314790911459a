/*
 * Searches an OccdrAdapter's full list and publishes the matches back into it. Android runs
 * performFiltering off the main thread and publishResults on the main thread, so the adapter's
 * items list changes only on the main thread.
 */
package app.occ.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.occ.tbl_occdr;

import java.util.ArrayList;

public class OccdrFilter extends Filter {

    public final OccdrAdapter adapter;

    public OccdrFilter(OccdrAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();

        // An empty query returns the full list object itself rather than a copy, which shows every
        // record again.
        if (charString.isEmpty()) {

            filterResults.values = adapter.originalItems;

        } else {

            ArrayList<tbl_occdr> filteredList = new ArrayList<>();

            for (tbl_occdr items : adapter.originalItems) {
                // This is a case-insensitive substring match on the period, operator name or
                // operator number; the query "a12" keeps a record whose oprnrp is "A123".
                if (items.getHiveperiod().toLowerCase().contains(charString.toLowerCase()) ||
                        items.getOperatorname().toLowerCase().contains(charString.toLowerCase()) ||
                        items.getOprnrp().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(items);
                }
            }

            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.items = (ArrayList<tbl_occdr>) filterResults.values;
        // Rebinds every card, so the click listeners pick up positions in the new list.
        adapter.notifyDataSetChanged();
    }

}
