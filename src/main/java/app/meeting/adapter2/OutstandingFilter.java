/*
 * Filters the outstanding list by a search text for OutstandingAdapter. The search runs over
 * allItems and yields either that full list or a new list of matches. publishResults then installs
 * the result as the adapter's shown items and redraws.
 */
package app.meeting.adapter2;

import android.widget.Filter;

import com.calnovik.new_points.model.ClsOutstanding;

import java.util.ArrayList;

public class OutstandingFilter extends Filter {

    private final OutstandingAdapter adapter;

    public OutstandingFilter(OutstandingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // The constraint must be non-null, since toString is called on it unconditionally.
        String charString = constraint.toString();
        Object filtered;
        // An empty search returns the full source list itself, not a copy, so clearing the search
        // brings back every row.
        if (charString.isEmpty()) {
            filtered = adapter.allItems;
        } else {
            ArrayList<ClsOutstanding> filteredItems = new ArrayList<>();
            // A row matches when any of five fields contains the search text, ignoring case. For
            // example, "abc" keeps a row whose JUDUL is "Project ABC". The other four fields are
            // skipped when null.
            for (ClsOutstanding row : adapter.allItems) {

                // match on no qc, judul, tim, distrik or status
                if (row.getNO_QC().toLowerCase().contains(charString.toLowerCase())
                        || (row.getJUDUL() != null && row.getJUDUL().toLowerCase().contains(charString.toLowerCase()))
                        || (row.getNAMA_TIM_QC() != null && row.getNAMA_TIM_QC().toLowerCase().contains(charString.toLowerCase()))
                        || (row.getDISTRIK() != null && row.getDISTRIK().toLowerCase().contains(charString.toLowerCase()))
                        || (row.getSTATUS_QC() != null && row.getSTATUS_QC().toLowerCase().contains(charString.toLowerCase()))) {
                    filteredItems.add(row);
                }
            }

            // adapter.items is replaced only in publishResults, on the UI thread.
            filtered = filteredItems;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filtered;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The cast holds for the list of matches. For an empty search it also needs allItems to be
        // an ArrayList at runtime, otherwise this throws ClassCastException.
        adapter.items = (ArrayList<ClsOutstanding>) results.values;
        // A full refresh is used because the set of rows can change in any way.
        adapter.notifyDataSetChanged();
    }
}
