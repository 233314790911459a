/*
 * Filters ResetDeviceAdapter's rows by a case-insensitive substring of nrp or nama. It searches
 * filteredItems, the adapter's original list, and publishes into items. Every query is therefore
 * applied to the full data rather than to the previous result, and an empty query restores the
 * full list.
 */
package app.fpt.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsDeviceIDRegistered;

import java.util.ArrayList;
import java.util.List;

public class ResetDeviceFilter extends Filter {
    public final ResetDeviceAdapter adapter;

    public ResetDeviceFilter(ResetDeviceAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String queryString = constraint.toString();
        List<ClsDeviceIDRegistered> result;
        if (queryString.isEmpty()) {
            result = adapter.filteredItems;
        } else {
            ArrayList<ClsDeviceIDRegistered> searchList = new ArrayList<>();
            for (ClsDeviceIDRegistered pojo : adapter.filteredItems) {
                // A null or empty nrp cannot contain a non-empty query, so only nama decides the
                // match in the else branch; for example, query "an" keeps nama "Ana".
                if (!TextUtils.isEmpty(pojo.getNrp())) {
                    // With a non-empty nrp, a match in either field keeps the record once, in
                    // source order.
                    if ((pojo.getNrp().toLowerCase().contains(queryString.toLowerCase()))
                            || (pojo.getNama().toLowerCase().contains(queryString.toLowerCase()))
                    ) {
                        searchList.add(pojo);
                    }
                } else {
                    if ((pojo.getNrp() != null && pojo.getNrp().toLowerCase().contains(queryString.toLowerCase()))
                            || (pojo.getNama().toLowerCase().contains(queryString.toLowerCase()))
                    ) {
                        searchList.add(pojo);
                    }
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
        // Replacing items rather than filteredItems leaves the search source unchanged for the
        // next query.
        adapter.items = (ArrayList<ClsDeviceIDRegistered>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
