/*
 * Narrows a DailyActivityListAdapter's rows by a case-insensitive substring query.
 * performFiltering reads the adapter's filteredItems list and builds the matching subset.
 * publishResults stores that subset in the adapter's items list, which the adapter binds and
 * counts, and then refreshes the whole list.
 */
package app.list.adapter;

import android.widget.Filter;

import com.calnovik.general.model.ClsDailyActivity;

import java.util.ArrayList;

public class DailyActivityFilter extends Filter {
    private final DailyActivityListAdapter adapter;

    public DailyActivityFilter(DailyActivityListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint fails at toString. An empty query returns the source list itself, not
        // a copy, so items and filteredItems then point at the same list.
        String charString = constraint.toString();
        Object result;

        if (charString.isEmpty()) {
            result = adapter.filteredItems;
        } else {
            ArrayList<ClsDailyActivity> filteredList = new ArrayList<>();
            for (ClsDailyActivity item : adapter.filteredItems) {

                // Each of the four getters must return non-null. The raw activity date is matched,
                // so a query can hit its time part. For example, query "AB" matches NRP "x1ab"
                // once both sides are lowercased.
                if (item.getNRP().toLowerCase().contains(charString.toLowerCase()) ||
                        item.getNAME().toLowerCase().contains(charString.toLowerCase()) ||
                        item.getACTIVITY_DATE().toLowerCase().contains(charString.toLowerCase()) ||
                        item.getDAILY_ACHIEVEMENT().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<ClsDailyActivity>) results.values;
        adapter.notifyDataSetChanged();
    }
}
