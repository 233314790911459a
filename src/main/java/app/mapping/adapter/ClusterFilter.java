/*
 * Case-insensitive substring search over ClusterAdapter.allItems that matches either the cluster
 * code or its description. An empty query restores the full list. The result replaces the
 * adapter's items in publishResults, which is followed by a full refresh.
 */
package app.mapping.adapter;

import android.widget.Filter;

import com.calnovik.general.jiep.mds_ocr.model.ClsCluster;

import java.util.ArrayList;

public class ClusterFilter extends Filter {
    private final ClusterAdapter adapter;

    public ClusterFilter(ClusterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String filterString = constraint.toString();
        FilterResults results = new FilterResults();
        if (filterString.isEmpty()) {
            results.values = adapter.allItems;
        } else {
            ArrayList<ClsCluster> filteredList = new ArrayList<>();
            for (ClsCluster cluster : adapter.allItems) {
                // Both sides are lowercased before contains, so the query "AB" matches the code
                // "xab1".
                if (cluster.getClusterkode().toLowerCase().contains(filterString.toLowerCase()) ||
                        cluster.getClusterketerangan().toLowerCase().contains(filterString.toLowerCase())) {
                    filteredList.add(cluster);
                }
            }
            results.values = filteredList;
        }
        // items is assigned only in publishResults, on the main thread, before notifying.
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Only the displayed list is replaced; allItems stays untouched, so a later, shorter query
        // searches the full set again.
        adapter.items = (ArrayList<ClsCluster>) results.values;
        adapter.notifyDataSetChanged();
    }
}
