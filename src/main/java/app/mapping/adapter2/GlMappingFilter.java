/*
 * Searches a GlMappingAdapter's entries by case-insensitive substring. performFiltering builds the
 * result from allItems and returns allItems itself for an empty query. publishResults makes the
 * result the adapter's visibleItems and redraws; Android's Filter runs the first step on a worker
 * thread and the second on the main thread.
 */
package app.mapping.adapter2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.wos.model.ClsListGL;

import java.util.ArrayList;

public class GlMappingFilter extends Filter {

    public final GlMappingAdapter adapter;

    public GlMappingFilter(GlMappingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        String searchString = charSequence.toString();
        Filter.FilterResults results = new Filter.FilterResults();

        // An empty searchString displays all.
        if (searchString.isEmpty()) {
            // Nothing to filter, so display everything.
            results.values = adapter.allItems;
        } else {
            // Otherwise, we have something to filter.
            ArrayList<ClsListGL> filteredList = new ArrayList<>();
            for (ClsListGL item : adapter.allItems) {
                // Entries with nrp, nama and departemen all filled are matched on nama or nrp
                // only. Entries missing any of them are matched on whichever of the three are
                // non-null, departemen included. A search for "12" keeps an entry with nrp "1201"
                // in either case.
                if (!TextUtils.isEmpty(item.getNrp()) && !TextUtils.isEmpty(item.getNama())
                        && !TextUtils.isEmpty(item.getDepartemen())) {
                    if (item.getNama().toLowerCase().contains(searchString.toLowerCase()) || item.getNrp().toLowerCase().contains(searchString.toLowerCase())) {
                        filteredList.add(item);
                    }
                } else {
                    if ((item.getNama() != null && item.getNama().toLowerCase().contains(searchString.toLowerCase())) || (item.getNrp() != null && item.getNrp().toLowerCase().contains(searchString.toLowerCase()))
                            || (item.getDepartemen() != null && item.getDepartemen().toLowerCase().contains(searchString.toLowerCase()))) {
                        filteredList.add(item);
                    }
                }
            }
            results.values = filteredList;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults results) {
        // For an empty query this is allItems, so that list must be an ArrayList for the cast to
        // hold.
        adapter.visibleItems = (ArrayList<ClsListGL>) results.values;
        adapter.notifyDataSetChanged();
    }
}
