/*
 * Narrows a TableUnitAdapter's full unit list to rows whose EGI contains the search text, ignoring
 * case. The matches are published into the adapter's filteredItems, and then the list is redrawn.
 * Filtering runs on a worker thread and publishing on the UI thread.
 */
package app.times.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_times_r_unit;

import java.util.ArrayList;

public class TableUnitFilter extends Filter {
    public final TableUnitAdapter adapter;

    public TableUnitFilter(TableUnitAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();

        // Empty text shows the adapter's whole items list again, as the same object.
        if (charString.isEmpty()) {
            filterResults.values = adapter.items;
        } else {
            ArrayList<tbl_times_r_unit> filteredList = new ArrayList<>();
            for (tbl_times_r_unit row : adapter.items) {
                // Text "ex" keeps a unit whose EGI is "EX1200"; a null EGI throws here.
                if (row.getEgi().toLowerCase().contains(charString.toLowerCase())
                        || row.getEgi().toLowerCase().contains(charString.toLowerCase()))
                    filteredList.add(row);
            }
            filterResults.values = filteredList;
        }


        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The adapter switches to the new list, and every visible row is rebound.
        adapter.filteredItems = (ArrayList<tbl_times_r_unit>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
