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
        // A null constraint throws here; callers must pass at least an empty string.
        String filterString = constraint.toString();
        if (filterString.isEmpty()) {
            // An empty constraint shows the full list again rather than an empty one.
            adapter.items = adapter.allItems;
        } else {
            ArrayList<ClsCluster> filteredList = new ArrayList<>();
            for (ClsCluster cluster : adapter.allItems) {
                // Case-insensitive substring match on code or description; a null code or
                // description throws.
                if (cluster.getClusterkode().toLowerCase().contains(filterString.toLowerCase()) ||
                        cluster.getClusterketerangan().toLowerCase().contains(filterString.toLowerCase())) {
                    filteredList.add(cluster);
                }
            }
            adapter.items = filteredList;
        }
        FilterResults results = new FilterResults();
        // items is already assigned here on the worker thread; publishResults assigns the same
        // list again before notifying.
        results.values = adapter.items;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<ClsCluster>) results.values;
        adapter.notifyDataSetChanged();
    }
}
