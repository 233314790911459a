/*
 * Runs a case-insensitive substring search over UserPicAdapter.items. Android's Filter calls
 * performFiltering on a worker thread and then publishResults on the UI thread, which swaps the
 * adapter's filteredItems and refreshes the whole list. A row matches when the query occurs in
 * getNO_ASSET or, if it is non-empty, in getNAMA_ASSET.
 */
package app.asset.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;

import java.util.ArrayList;

public class UserPicFilter extends Filter {
    public final UserPicAdapter adapter;

    public UserPicFilter(UserPicAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();
        // An empty query publishes the full source list unchanged, so clearing the search shows
        // every row again.
        if (charString.isEmpty()) {
            filterResults.values = adapter.items;
        } else {
            ArrayList<tbl_calvoto_asset> filteredList = new ArrayList<>();
            for (tbl_calvoto_asset row : adapter.items) {

                // rows without a name are matched on the asset number only
                if (TextUtils.isEmpty(row.getNAMA_ASSET())){
                    if (row.getNO_ASSET().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }else {
                    // Both sides are lowercased. For example, query "PUMP" becomes "pump", which
                    // matches the name "Water Pump 3" ("water pump 3"). Checking the name first
                    // means a row matching on both fields is still added only once.
                    if (row.getNAMA_ASSET().toLowerCase().contains(charString.toLowerCase()) || row.getNO_ASSET().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }
            }
            // filteredItems is written only in publishResults, on the UI thread.
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (ArrayList<tbl_calvoto_asset>) results.values;
        // This redraws every row and rebinds the click listeners with fresh positions.
        adapter.notifyDataSetChanged();
    }
}
