/*
 * Filters MappingGlLoaderAdapter rows for a search query. As with any Android Filter,
 * performFiltering runs on a worker thread and publishResults runs on the main thread, which is
 * where the adapter's loaders list is swapped and the view redrawn. An empty query gives back
 * allLoaders unchanged; otherwise a new list is built in allLoaders order.
 */
package app.mapping.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingGlLoader;

import java.util.ArrayList;

/**
 * Search filter for MappingGlLoaderAdapter, case-insensitive on a substring, over allLoaders.
 */
public class UnitListFilter  extends Filter {
    public final MappingGlLoaderAdapter adapter;

    public UnitListFilter(MappingGlLoaderAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String filterString = constraint.toString();
        FilterResults filterResults = new FilterResults();

        if (filterString.isEmpty()) {
            filterResults.values = adapter.allLoaders;
        } else {
            ArrayList<ClsListMappingGlLoader> filteredList = new ArrayList<>();
            for (ClsListMappingGlLoader content : adapter.allLoaders) {
                // all fields are searched only when shift and GL data are filled in
                if (!TextUtils.isEmpty(content.getShift())
                && !TextUtils.isEmpty(content.getGl_fleet_nrp())
                        && !TextUtils.isEmpty(content.getGl_fleet_nama())) {
                    // Each field and the query are lowercased before contains, so "b1" matches a
                    // loader code "B12" or an NRP containing "b1". A row is kept as soon as any
                    // one of the four fields matches.
                    if (content.getCn_loader().toLowerCase().contains(filterString.toLowerCase())
                            || content.getShift().toLowerCase().contains(filterString.toLowerCase())
                            || content.getGl_fleet_nrp().toLowerCase().contains(filterString.toLowerCase())
                            || content.getGl_fleet_nama().toLowerCase().contains(filterString.toLowerCase())) {
                        filteredList.add(content);
                    }
                } else {
                    // TextUtils.isEmpty is also true for null, so the shift and GL fields are
                    // lowercased only when present. Rows missing any of them are matched on the
                    // loader code alone.
                    if(content.getCn_loader().toLowerCase().contains(filterString.toLowerCase())){
                        filteredList.add(content);
                    }
                }
            }
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.loaders = (ArrayList<ClsListMappingGlLoader>) results.values;
        adapter.notifyDataSetChanged();
    }
}
