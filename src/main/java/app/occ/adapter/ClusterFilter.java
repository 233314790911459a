/*
 * Searches the adapter's full cluster list and swaps the matching rows into the list it displays.
 * Under the Android Filter contract, performFiltering runs on a worker thread and publishResults
 * on the UI thread.
 */
package app.occ.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.occ.tbl_cluster;

import java.util.ArrayList;

public class ClusterFilter extends Filter {
    public final ClusterAdapter adapter;

    public ClusterFilter(ClusterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence searchSequence) {
        String searchString = searchSequence.toString();
        Object values;

        // An empty query returns the full list itself rather than a copy.
        if (searchString.isEmpty()) {
            values = adapter.unfilteredClusters;
        } else {
            ArrayList<tbl_cluster> filterList = new ArrayList<>();

            for (tbl_cluster tbls : adapter.unfilteredClusters) {
                // Case-insensitive substring match on code or description; for example, query "ab"
                // matches code "XAB1". Both fields must be non-null.
                if (tbls.getDstrct_code().toLowerCase().contains(searchString.toLowerCase())
                        || tbls.getClusterketerangan().toLowerCase().contains(searchString.toLowerCase())) {
                    filterList.add(tbls);
                }
            }
            values = filterList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = values;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.clusters = (ArrayList<tbl_cluster>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
