/*
 * Filters the assign list by a typed query. It reads candidates from the adapter's filteredList
 * and writes the matches into originalList, which is the list the adapter binds and counts.
 * performFiltering assigns the result straight onto the adapter and also returns it.
 * publishResults then assigns it again from the results and asks the RecyclerView to redraw every
 * row.
 */
package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsDeviceIDRegistered;

import java.util.ArrayList;

public class AssignFilter extends Filter {
    public final AssignOpaAdapter adapter;

    public AssignFilter(AssignOpaAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // The constraint must be non-null, since toString() is called on it directly.
        String charString = constraint.toString();
        if (charString.isEmpty()) {
            // An empty query restores the full list, because this filter never replaces
            // filteredList, which still holds the list given to the adapter's constructor.
            adapter.originalList = adapter.filteredList;
        } else {
            ArrayList<ClsDeviceIDRegistered> filteredList = new ArrayList<>();
            for (ClsDeviceIDRegistered row : adapter.filteredList) {

                if (TextUtils.isEmpty(row.getNRP())) {
                    // A row matches when its NRP or name contains the query as a substring,
                    // ignoring case; for example, the query "Ab" matches the name "xaby".
                    if (row.getNrp().toLowerCase().contains(charString.toLowerCase()) || row.getNama().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }
                else {
                    if (row.getNrp().toLowerCase().contains(charString.toLowerCase()) || row.getNama().toLowerCase().contains(charString.toLowerCase())
                    ) {
                        filteredList.add(row);
                    }
                }
            }

            adapter.originalList = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.originalList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast relies on performFiltering having stored an ArrayList in results.values.
        adapter.originalList = (ArrayList<ClsDeviceIDRegistered>) results.values;
        adapter.notifyDataSetChanged();
    }
}
