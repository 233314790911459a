/*
 * Filters a RecomAdapter's rows by a text query. performFiltering checks each record in allItems
 * for the query, ignoring case, as a substring of its NAME, NRP_GL or POS_TITLE. It sets
 * adapter.items to the matches, or back to allItems for an empty query. publishResults then
 * assigns the result to adapter.items again and refreshes the list.
 */
package evnetra.adapter;

import android.widget.Filter;

import com.calnovik.evnetra.model.ClsEvnetraRecom;

import java.util.ArrayList;

public class TaskAdapter extends Filter {

    public final RecomAdapter adapter;

    public TaskAdapter(RecomAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String filterPattern = constraint.toString();

        if (filterPattern.isEmpty()) {
            adapter.items = adapter.allItems;
        } else {
            ArrayList<ClsEvnetraRecom> filteredList = new ArrayList<>();
            for (ClsEvnetraRecom item : adapter.allItems) {
                // POS_TITLE goes through String.valueOf, so a null title is tested as the text
                // null; the query mgr matches a POS_TITLE of Site MGR.
                if (item.getNAME().toLowerCase().contains(filterPattern.toLowerCase())
                        || item.getNRP_GL().toLowerCase().contains(filterPattern.toLowerCase())
                        || String.valueOf(item.getPOS_TITLE()).toLowerCase().contains(filterPattern.toLowerCase())
                        ) {
                    filteredList.add(item);
                }
            }
            adapter.items = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<ClsEvnetraRecom>) results.values;
        adapter.notifyDataSetChanged();
    }
}
