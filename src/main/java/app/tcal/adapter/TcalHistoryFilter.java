/*
 * Filters TcalHistoryAdapter's tools by search text. performFiltering builds the matches from
 * allItems, and publishResults installs them as items and redraws. An empty search returns
 * allItems itself.
 */
package app.tcal.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import java.util.ArrayList;
import java.util.List;

public class TcalHistoryFilter extends Filter {

    private final TcalHistoryAdapter adapter;

    public TcalHistoryFilter(TcalHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence searchField) {
        // A null constraint throws here. Both sides are lowercased, so matching ignores case.
        String filterPattern = searchField.toString();
        Filter.FilterResults filterResults = new Filter.FilterResults();

        if (filterPattern.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            List<ClsTcalListAlat> filteredList = new ArrayList<>();
            for (ClsTcalListAlat row : adapter.allItems) {
                // Both branches search tool name and serial number; brand is added only when it is
                // non-empty, which keeps toLowerCase off a null brand. For example, the search
                // "sn1" finds a serial "SN100" with or without a brand.
                if (TextUtils.isEmpty(row.getMerk())) {
                    if (row.getNama_alat().toLowerCase().contains(filterPattern.toLowerCase()) ||
                            row.getSn().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(row);
                    }
                    continue;
                }

                if (row.getMerk().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        row.getNama_alat().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        row.getSn().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(row);
                }
            }

            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // The cast needs an ArrayList. filteredList always is one, and allItems is one only when
        // the adapter was built with one.
        adapter.items = (ArrayList<ClsTcalListAlat>) results.values;

        adapter.notifyDataSetChanged();
    }

}
