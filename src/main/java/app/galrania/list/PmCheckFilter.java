/*
 * Filters a PmCheckAdapter's rows by search text. A row matches when its cn, name or pitstop
 * contains the query, ignoring case. Unlike InputPmFilter, it reads allItems from the adapter
 * instance rather than a static field. An empty query returns that full list unchanged; otherwise
 * matches are collected in original order into a new list, which publishResults installs as
 * adapter.items before refreshing the whole view.
 */
package app.galrania.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaPMCheck;

import java.util.ArrayList;

public class PmCheckFilter extends Filter {
    public final PmCheckAdapter adapter;

    public PmCheckFilter(PmCheckAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        Object filtered;

        if (charString.isEmpty()) {
            filtered = adapter.allItems;
        } else {
            ArrayList<ClsGalraniaPMCheck> filteredArray = new ArrayList<>();

            for (ClsGalraniaPMCheck row : adapter.allItems) {
                if (!TextUtils.isEmpty(row.getCn()) && !TextUtils.isEmpty(row.getCn())) {
                    // Example: the query "ps2" keeps a row with pitstop "PS2-A" even when cn and
                    // name do not match. All three fields are read in either branch, so each must
                    // be non-null for every row.
                    if (row.getCn().toLowerCase().contains(charString.toLowerCase()) || row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getPitstop().toLowerCase().contains(charString.toLowerCase())) {
                        filteredArray.add(row);
                    }
                } else {
                    if (row.getCn().toLowerCase().contains(charString.toLowerCase()) || row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getPitstop().toLowerCase().contains(charString.toLowerCase())) {
                        filteredArray.add(row);
                    }
                }
            }
            filtered = filteredArray;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filtered;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast works for both outcomes only while allItems is itself an ArrayList, since an
        // empty query passes it through unchanged.
        adapter.items = (ArrayList<ClsGalraniaPMCheck>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
