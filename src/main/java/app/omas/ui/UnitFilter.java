/*
 * Filter behind UnitListAdapter's search. performFiltering matches each unit name in allUnits
 * against the typed text, and publishResults swaps the adapter's filteredUnits and redraws the
 * list.
 */
package app.omas.ui;

import android.widget.Filter;

import com.calnovik.omas.model.ClsPayload;

import java.util.ArrayList;
import java.util.List;

// Class to handle search function on the unit recycler view.  Takes the user's input
// and extracts all units that contain the input value.
public class UnitFilter extends Filter {
    public final UnitListAdapter adapter;

    public UnitFilter(final UnitListAdapter adapter) {
        super();

        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        final String filterPattern = constraint.toString();
        final List<ClsPayload> result;

        // Empty text returns the allUnits list itself rather than a copy, so the full list is
        // shown again.
        if (filterPattern.isEmpty()) {
            result = adapter.allUnits;
        } else {
            final List<ClsPayload> filteredList = new ArrayList<>();
            for (ClsPayload unit : adapter.allUnits) {
                // Case-insensitive substring match: typing "ab" keeps a unit named "XAB1".
                if (unit.getUnit().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(unit);
                }
            }
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // Android calls this on the UI thread after performFiltering finishes, so the adapter can
        // be updated here.
        adapter.filteredUnits = (ArrayList<ClsPayload>) results.values;
        adapter.notifyDataSetChanged();
    }
}
