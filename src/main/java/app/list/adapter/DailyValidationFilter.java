/*
 * Filters a DailyValidationAdapter by a case-insensitive substring of NRP, name, activity or
 * target. performFiltering scans the adapter's items list. publishResults stores the subset in
 * filteredItems and refreshes the list, so items stays the full source across queries.
 */
package app.list.adapter;

import android.widget.Filter;

import com.calnovik.general.model.ClsDailyActivity;

import java.util.ArrayList;

public class DailyValidationFilter extends Filter {
    private final DailyValidationAdapter adapter;

    public DailyValidationFilter(DailyValidationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint fails here. An empty query publishes items itself, which undoes any
        // earlier narrowing.
        String charString = constraint.toString();

        Object resultValues;
        if (charString.isEmpty()) {
            resultValues = adapter.items;
        } else {
            ArrayList<ClsDailyActivity> filteredList = new ArrayList<>();
            for (ClsDailyActivity item : adapter.items) {
                // All four getters must return non-null. For example, query "Drill" matches
                // activity "Pre-drill check" because both sides are lowercased before contains.
                if (item.getNRP().toLowerCase().contains(charString.toLowerCase()) ||
                        item.getNAME().toLowerCase().contains(charString.toLowerCase()) ||
                        item.getACTIVITY().toLowerCase().contains(charString.toLowerCase()) ||
                        item.getTARGET().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            resultValues = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = resultValues;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (ArrayList<ClsDailyActivity>) results.values;
        adapter.notifyDataSetChanged();
    }
}
