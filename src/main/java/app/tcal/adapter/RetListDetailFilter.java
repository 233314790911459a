/*
 * Filters RetListDetailAdapter's steps by search text. performFiltering builds the matches from
 * allItems, and publishResults installs them as items and redraws. An empty search returns
 * allItems itself.
 */
package app.tcal.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.tcal.model.ClsRetListAlatDetail;

import java.util.ArrayList;
import java.util.List;

public class RetListDetailFilter extends Filter {

    private final RetListDetailAdapter adapter;

    public RetListDetailFilter(RetListDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence searchField) {
        // A null constraint throws here. Every comparison lowercases both sides, so matching
        // ignores case.
        String filterPattern = searchField.toString();

        List<ClsRetListAlatDetail> result;
        if (filterPattern.isEmpty()) {
            result = adapter.allItems;
        } else {
            List<ClsRetListAlatDetail> filteredList = new ArrayList<>();
            for (ClsRetListAlatDetail row : adapter.allItems) {
                // The fields searched depend on whether a start date is set. Without one, a row
                // matches on work order or mechanic number. With one, it matches on mechanic name,
                // work order or step name. So the search "10" finds a mechanic number "1001" only
                // on rows with no start date.
                if (TextUtils.isEmpty(row.getAndroid_startdate())) {
                    if (row.getWo_repair().toLowerCase().contains(filterPattern.toLowerCase()) ||
                            row.getNrp_mechanic().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(row);
                    }
                    continue;
                }

                if (row.getNama_mechanic().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        row.getWo_repair().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        row.getLangkah().toLowerCase().contains(filterPattern.toLowerCase())) {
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
        adapter.items = (ArrayList<ClsRetListAlatDetail>) results.values;

        adapter.notifyDataSetChanged();
    }

}
