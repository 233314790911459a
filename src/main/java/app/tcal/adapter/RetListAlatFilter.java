/*
 * Filters RetListAlatAdapter's rows by search text. performFiltering builds the matching list from
 * allItems, and publishResults installs it as the adapter's items and redraws. An empty search
 * returns allItems itself, so the full list shows again.
 */
package app.tcal.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.tcal.model.ClsRetListAlat;

import java.util.ArrayList;
import java.util.List;

public class RetListAlatFilter extends Filter {

    private final RetListAlatAdapter adapter;

    public RetListAlatFilter(RetListAlatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence searchField) {
        // A null constraint throws here. Matching is a case-insensitive substring test.
        String filterPattern = searchField.toString();

        List<ClsRetListAlat> result;
        if (filterPattern.isEmpty()) {
            // items is left alone here on the filter's worker thread; publishResults sets it
            // on the UI thread.
            result = adapter.allItems;
        } else {
            List<ClsRetListAlat> filteredList = new ArrayList<>();
            for (ClsRetListAlat row : adapter.allItems) {
                // Rows with empty remarks are matched on work order and creator only, which keeps
                // toLowerCase off a null remarks value. Other rows also match on remarks. For
                // example, with the search "wo1", a row whose work order is "WO12" matches in
                // either branch.
                if (TextUtils.isEmpty(row.getRemarks())) {
                    if (row.getWo_repair().toLowerCase().contains(filterPattern.toLowerCase()) ||
                            row.getCreate_by().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(row);
                    }
                    continue;
                }

                if (row.getCreate_by().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        row.getWo_repair().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        row.getRemarks().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(row);
                }
            }

            result = filteredList;
        }

        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // The cast needs an ArrayList. filteredList always is one, and allItems is one only when
        // the adapter was built with one.
        adapter.items = (ArrayList<ClsRetListAlat>) results.values;

        adapter.notifyDataSetChanged();
    }

}
