/*
 * Narrows FuiParameterAdapter to rows whose parameter_fui contains the query, ignoring case.
 * performFiltering builds the result from allItems, then publishResults makes it the adapter's
 * items and redraws the list. An empty query returns allItems itself.
 */
package app.backlog.list;

import android.widget.Filter;

import com.calnovik.onepama.table.omp.tbl_t_plant_fui_dta;

import java.util.ArrayList;
import java.util.List;

public class FuiParameterFilter extends Filter {

    public final FuiParameterAdapter adapter;

    public FuiParameterFilter(FuiParameterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        List<tbl_t_plant_fui_dta> result;
        if (charString.isEmpty()) {
            result = adapter.allItems;
        } else {
            List<tbl_t_plant_fui_dta> filteredList = new ArrayList<>();
            for (tbl_t_plant_fui_dta row : adapter.allItems) {
                // Both sides are lowercased, so the query "oil" matches a parameter_fui of "Engine
                // OIL"; rows keep their order from allItems.
                if (row.getParameter_fui().toLowerCase().contains(charString.toLowerCase()))
                    filteredList.add(row);
            }
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Android's Filter delivers this on the main thread, so the list swap and
        // notifyDataSetChanged happen where RecyclerView allows changes.
        adapter.items = (ArrayList<tbl_t_plant_fui_dta>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
