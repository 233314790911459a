/*
 * Searches DeklarasiAdapter's full list by requestor or department and hands the matching subset
 * back to the adapter for display. performFiltering builds the result from adapter.items, and
 * publishResults stores it in filteredItems and redraws the whole list.
 */
package app.zenvodex.adapter;

import android.widget.Filter;

import com.calnovik.onepama.brcb.dckk.model.GetResponData;

import java.util.ArrayList;
import java.util.List;

public class DeklarasiFilter extends Filter {

    public final DeklarasiAdapter adapter;

    public DeklarasiFilter(DeklarasiAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterPattern = charSequence.toString();

        Object resultList;
        // An empty query returns the full list itself rather than a copy.
        if (filterPattern.isEmpty()) {
            resultList = adapter.items;
        } else {
            List<GetResponData.HcNoi> filteredList = new ArrayList<>();

            for (GetResponData.HcNoi item : adapter.items) {
                // The query is upper-cased but the stored values are not, so this is a
                // case-sensitive substring test; for example, "sp" becomes "SP" and matches a
                // department "SPLA" but not "spla".
                if (item.getRequestor().contains(filterPattern.toUpperCase()) || item.getDepartemen().contains(filterPattern.toUpperCase())) {
                    filteredList.add(item);
                }
            }
            resultList = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = resultList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults results) {
        adapter.filteredItems = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }
}
