/*
 * Filters DetilDashboardSimpleAdapter rows with a case-insensitive substring match on the loader.
 * It uses the same test as DetilDashboardFilter but writes into FilterResults directly.
 * performFiltering reads adapter.items, and publishResults assigns the outcome to
 * adapter.filteredItems and refreshes the view.
 */
package app.galrito.dashboard;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.sensitivityindex.model.ClsGalritoProduksiDetilDashboard;

import java.util.ArrayList;
import java.util.List;

public class DetilDashboardSimpleFilter extends Filter {
    private final DetilDashboardSimpleAdapter adapter;
    public DetilDashboardSimpleFilter(DetilDashboardSimpleAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        // A null constraint throws here; an empty string is how callers clear the filter.
        final String filterPattern = constraint.toString();
        final FilterResults results = new FilterResults();

        // no name filter
        if (filterPattern.isEmpty()) {
            // The full list object is handed back uncopied, so filteredItems becomes the same list
            // as items again.
            results.values = adapter.items;
        }
        else{
            final List<ClsGalritoProduksiDetilDashboard> filteredList = new ArrayList<>();

            // Input order is kept; with the pattern "ex", loaders "EX01" and "rex" pass and "DT5"
            // is skipped.
            for (ClsGalritoProduksiDetilDashboard item : adapter.items) {
                // Both branches perform the same case-insensitive loader match; a null loader
                // never matches.
                if(TextUtils.isEmpty(item.getLoader())){
                    if (item.getLoader() != null && item.getLoader().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(item);
                    }
                }else{
                    if (item.getLoader().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
            }
            results.values = filteredList;
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Sets the list built in performFiltering, then redraws every row.
        adapter.filteredItems = (ArrayList<ClsGalritoProduksiDetilDashboard>) results.values;
        adapter.notifyDataSetChanged();
    }
}
