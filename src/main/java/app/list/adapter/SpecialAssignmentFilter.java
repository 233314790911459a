/*
 * Filters the adapter's full special assignment list by a case-insensitive substring match on
 * several text fields. It then publishes the resulting list as the adapter's shown rows and
 * redraws them.
 */
package app.list.adapter;

import android.widget.Filter;

import com.calnovik.general.model.ClsSpecialAssignment;

import java.util.ArrayList;
import java.util.List;

public class SpecialAssignmentFilter extends Filter {
    public final SpecialAssignmentAdapter adapter;

    public SpecialAssignmentFilter(SpecialAssignmentAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // Calls toString on the constraint, so a null constraint throws here.
        String charString = constraint.toString();
        Object result;
        // An empty query returns the full list itself, so publishing it restores every row.
        if (charString.isEmpty()) result = adapter.items;
        else {
            List<ClsSpecialAssignment> filteredList = new ArrayList<>();
            for (ClsSpecialAssignment item : adapter.items) {
                // Matches if any field contains the query, ignoring case. For example, query "ab"
                // matches a NAME of "Xabc". Each getter must return non-null, or toLowerCase
                // throws.
                if (item.getNRP().toLowerCase().contains(charString.toLowerCase()) || item.getSPECIAL_ASSIGNMENT().toLowerCase().contains(charString.toLowerCase()) || item.getTARGET_AKHIR_TAHUN().toLowerCase().contains(charString.toLowerCase()) || item.getNRP().toLowerCase().contains(charString.toLowerCase()) || item.getYEARS().toLowerCase().contains(charString.toLowerCase()) || item.getMONTHS().toLowerCase().contains(charString.toLowerCase()) || item.getNAME().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            // The new list is handed over in the results and replaces filteredItems only when
            // published.
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Sets the list on the UI thread and redraws every row.
        adapter.filteredItems = (ArrayList<ClsSpecialAssignment>) results.values;
        adapter.notifyDataSetChanged();
    }
}
