package app.list.adapter;

import android.widget.Filter;

import com.calnovik.general.model.ClsJamMengajar;

import java.util.ArrayList;
import java.util.List;

/**
 * Case-insensitive contains-match over the teaching hour fields the row shows, plus the date in
 * its raw stored form.
 */
public class TeachingHourFilter extends Filter {

    public final TeachingHourAdapter adapter;

    public TeachingHourFilter(TeachingHourAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here; clearing the search box has to pass an empty string.
        String charString = constraint.toString();
        Object resultValues;
        // An empty query brings back the full list, and the same instance as items.
        if (charString.isEmpty()) resultValues = adapter.items;
        else {
            List<ClsJamMengajar> filteredList = new ArrayList<>();
            for (ClsJamMengajar item : adapter.items) {
                // keep the item when any of the shown fields contains the query
                if (item.getNRP().toLowerCase().contains(charString.toLowerCase()) || item.getNAME().toLowerCase().contains(charString.toLowerCase()) || item.getIMPLEMENTATION_DATE().toLowerCase().contains(charString.toLowerCase()) || item.getTRAINING_NAME().toLowerCase().contains(charString.toLowerCase()) || item.getTRAINING_MATERI().toLowerCase().contains(charString.toLowerCase()) || item.getTEACHING_HOURS_IN_MINUTE().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            // Handed over through the results; the adapter sees the new list only when
            // publishResults runs on the main thread.
            resultValues = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = resultValues;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Publishing sets the list and redraws every row, so positions reset after each search.
        adapter.filteredItems = (ArrayList<ClsJamMengajar>) results.values;
        adapter.notifyDataSetChanged();

    }
}
