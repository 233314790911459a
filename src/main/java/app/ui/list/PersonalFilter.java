/*
 * Filters the person adapter's rows by a text query. performFiltering builds the matches on a
 * worker thread, and publishResults stores them in adapter.items on the UI thread.
 */
package app.ui.list;

import android.widget.Filter;

import com.calnovik.general.model.ClsPersonal;

import java.util.ArrayList;
import java.util.List;

public class PersonalFilter extends Filter {
    private final PersonalAdapter adapter;

    public PersonalFilter(PersonalAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        final String charString = charSequence.toString();
        List<ClsPersonal> result;
        // An empty query hands back the full list itself, not a copy.
        if (charString.isEmpty()) result = adapter.allItems;
        else {
            List<ClsPersonal> filteredList = new ArrayList<>();
            // Matching is a case-insensitive substring test, e.g. "ri" keeps a name containing
            // "Ri"; a null id or name throws.
            for (ClsPersonal  row : adapter.allItems) {

                // match on user id or name
                if (row.getUserID().toLowerCase().contains(charString.toLowerCase()) || row.getName().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }

            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.items = (ArrayList<ClsPersonal>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
