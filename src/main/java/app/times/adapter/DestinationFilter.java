/*
 * Narrows a DestinationAdapter's full destination list to the entries matching the search text.
 * The matches are published into the adapter's filteredDestinations before the adapter redraws.
 * Android runs performFiltering on a worker thread and publishResults on the UI thread.
 */
package app.times.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_times_r_destination;

import java.util.ArrayList;

public class DestinationFilter extends Filter {
    public final DestinationAdapter adapter;

    public DestinationFilter(DestinationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        // Empty text hands back the adapter's full list object itself, not a copy.
        if (charString.isEmpty()) {
            filterResults.values = adapter.destinations;
        } else {
            ArrayList<tbl_times_r_destination> filteredList = new ArrayList<>();
            for (tbl_times_r_destination d : adapter.destinations) {
                // A destination matches when its grup or remark contains the text, ignoring case;
                // text "pit" keeps a remark "PIT A". A null grup throws before the remark is
                // checked.
                if (d.getGrup().toLowerCase().contains(charString.toLowerCase())
                        || d.getRemark().toLowerCase().contains(charString.toLowerCase()))
                    filteredList.add(d);
            }
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The adapter now displays the new list, and notifyDataSetChanged rebinds every visible
        // row.
        adapter.filteredDestinations = (ArrayList<tbl_times_r_destination>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
