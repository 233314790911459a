/*
 * Narrows MechanicAdapter to rows whose nrp, name or position description contains the query,
 * ignoring case. performFiltering reads allItems and builds a new list, and publishResults
 * installs it as items and redraws. An empty query returns allItems itself, so the full list comes
 * back.
 */
package app.backlog.list;

import android.widget.Filter;

import com.calnovik.onepama.table.omp.tbl_r_mechanic;

import java.util.ArrayList;
import java.util.List;

public class MechanicFilter extends Filter {

    public final MechanicAdapter adapter;

    public MechanicFilter(MechanicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();
        if (charString.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            List<tbl_r_mechanic> filteredList = new ArrayList<>();
            for (tbl_r_mechanic row : adapter.allItems) {
                // The three checks are joined with ||, so a row matching in several fields is
                // still added once; the query "ana" matches a name "Anas" or a position "Mekanik
                // Ana".
                if (row.getNrp().toLowerCase().contains(charString.toLowerCase()) || row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getPosition_desc().toLowerCase().contains(charString.toLowerCase()))
                    filteredList.add(row);
            }
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Runs on the main thread through Android's Filter, so the list swap and the refresh
        // happen where RecyclerView accepts changes.
        adapter.items = (ArrayList<tbl_r_mechanic>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
