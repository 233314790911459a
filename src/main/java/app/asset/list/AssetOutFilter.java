/*
 * Runs a case-insensitive substring search over AssetOutAdapter.items. Android's Filter calls
 * performFiltering on a worker thread and then publishResults on the UI thread, which swaps the
 * adapter's filteredItems and redraws. A row matches when the query occurs in getNO_ASSET or, if
 * it is non-empty, in getLOKASI.
 */
package app.asset.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;

import java.util.ArrayList;

public class AssetOutFilter extends Filter {
    public final AssetOutAdapter adapter;

    public AssetOutFilter(AssetOutAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();
        // An empty query skips the scan and publishes items itself, so clearing the search
        // restores every row.
        if (charString.isEmpty()) {
            filterResults.values = adapter.items;
        } else {
            ArrayList<tbl_calvoto_asset> filteredList = new ArrayList<>();
            for (tbl_calvoto_asset row : adapter.items) {

                // rows without a location are matched on the asset number only
                if (TextUtils.isEmpty(row.getLOKASI())){
                    if (row.getNO_ASSET().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }else {
                    // Both sides are lowercased. For example, query "Yard" becomes "yard", which
                    // is found in "north yard" from "North Yard".
                    if (row.getLOKASI().toLowerCase().contains(charString.toLowerCase()) || row.getNO_ASSET().toLowerCase().contains(charString.toLowerCase())) {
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
        // This causes a full redraw; no per-row change notifications are computed.
        adapter.notifyDataSetChanged();
    }
}
