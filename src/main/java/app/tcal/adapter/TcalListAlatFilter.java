/*
 * Filter for TcalListAlatAdapter that matches a query against the brand, tool name and serial
 * number of every item in allItems, ignoring case. An empty query returns allItems itself.
 * Otherwise a new list of matches is built in performFiltering, and publishResults makes it the
 * adapter's items and refreshes all rows.
 */
package app.tcal.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import java.util.ArrayList;
import java.util.List;

public class TcalListAlatFilter extends Filter {

    public final TcalListAlatAdapter adapter;

    public TcalListAlatFilter(TcalListAlatAdapter adapter) {
        super();

        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        String query = constraint.toString();
        FilterResults filterResults = new FilterResults();

        // The full list object is returned, not a copy, so items and allItems point to the same
        // list again.
        if (query.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {

            List<ClsTcalListAlat> filteredList = new ArrayList<>();

            for (ClsTcalListAlat list : adapter.allItems) {

                // Items without a brand are matched on name and serial number only
                if (TextUtils.isEmpty(list.getMerk())) {

                    // Matching uses substrings, so the query "dt" matches a name "Multimeter
                    // DT-830" after both are lower-cased.
                    if (list.getNama_alat().toLowerCase().contains(query.toLowerCase()) ||
                            list.getSn().toLowerCase().contains(query.toLowerCase())) {

                        filteredList.add(list);

                    }

                } else {

                    if (list.getMerk().toLowerCase().contains(query.toLowerCase()) ||
                            list.getNama_alat().toLowerCase().contains(query.toLowerCase()) ||
                            list.getSn().toLowerCase().contains(query.toLowerCase())
                    ) {

                        filteredList.add(list);

                    }

                }

            }

            filterResults.values = filteredList;

        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The displayed list is replaced wholesale and notifyDataSetChanged redraws every row.
        adapter.items = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }

}
