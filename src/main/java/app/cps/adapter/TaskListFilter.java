/*
 * Filters a TaskListAdapter's rows by a text query. performFiltering matches the query against
 * each task's destination and order date in the adapter's full list, and sets the adapter's shown
 * list to the result. publishResults then sets that list again and refreshes the adapter.
 */
package app.cps.adapter;

import android.widget.Filter;

import com.calnovik.general.jiep.cps.model.ClsTaskListList;

import java.util.ArrayList;
import java.util.List;

public class TaskListFilter extends Filter {
    public final TaskListAdapter adapter;

    public TaskListFilter(TaskListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // Matching is a case-insensitive substring test. For example, the query "ab" keeps a task
        // whose destination is "AB-1" or whose order date text contains "ab".
        final String query = constraint.toString();
        if (query.isEmpty()) {
            // An empty query restores the full list rather than producing an empty result.
            adapter.items = adapter.allItems;
        } else {
            List<ClsTaskListList.ClsTaskListCps> inner = new ArrayList<>();
            for (ClsTaskListList.ClsTaskListCps item : adapter.allItems) {
                if (item.getDestination().toLowerCase().contains(query.toLowerCase()) ||
                        item.getOrder_date().toLowerCase().contains(query.toLowerCase())) {
                    inner.add(item);
                }
            }
            adapter.items = inner;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Android calls this on the UI thread, and notifyDataSetChanged there redraws the rows
        // from the new list.
        adapter.items = (ArrayList<ClsTaskListList.ClsTaskListCps>)results.values;
        adapter.notifyDataSetChanged();
    }
}
