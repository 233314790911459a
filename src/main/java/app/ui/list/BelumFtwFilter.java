/*
 * Filters for BelumFtwAdapter and writes its result straight back into the adapter's lists. An
 * empty query resets filteredList to originalList, while any other query returns the current
 * filteredList unchanged, so the shown rows stay the same. publishResults then assigns the result
 * and calls notifyDataSetChanged.
 */
package app.ui.list;

import android.widget.Filter;

import com.calnovik.general.model.ClsFTWBelumInput;

import java.util.ArrayList;

public class BelumFtwFilter extends Filter {

    public final BelumFtwAdapter adapter;

    public BelumFtwFilter(BelumFtwAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();

        if (charString.isEmpty()) {
            adapter.filteredList = adapter.originalList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.filteredList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        //noinspection unchecked
        adapter.filteredList = (ArrayList<ClsFTWBelumInput>) results.values;
        adapter.notifyDataSetChanged();
    }
}
