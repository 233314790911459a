/*
 * Filters DeviceAdapter's full items list by a case-insensitive substring match on nrp or nama.
 * performFiltering builds the result list, and publishResults swaps it into the adapter's
 * filteredItems and refreshes the view. The Filter base class runs the first method on a worker
 * thread and the second on the main thread.
 */
package app.fpt.adapter;

import android.widget.Filter;

import com.calnovik.general.model.ClsDeviceIDRegistered;

import java.util.ArrayList;
import java.util.List;

public class DeviceFilter extends Filter {
    public final DeviceAdapter adapter;

    public DeviceFilter(DeviceAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String queryString = constraint.toString();
        List<ClsDeviceIDRegistered> result;
        // An empty query returns the items list itself, which restores every row.
        if (queryString.isEmpty()) {
            result = adapter.items;
        } else {
            ArrayList<ClsDeviceIDRegistered> searchList = new ArrayList<>();
            for (ClsDeviceIDRegistered pojo : adapter.items) {
                // A null nrp just fails the first test. A record that matches either field is
                // added once, in source order; for example, query "an" keeps nama "Ana".
                if (
                        (pojo.getNrp() != null && pojo.getNrp().toLowerCase().contains(queryString.toLowerCase()))
                                || (pojo.getNama().toLowerCase().contains(queryString.toLowerCase()))
                        ) {
                    searchList.add(pojo);
                }
            }
            result = searchList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // This runs on the main thread, so replacing filteredItems and notifying together keeps
        // the count and the bound rows consistent.
        adapter.filteredItems = (ArrayList<ClsDeviceIDRegistered>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
