/*
 * Filters OrderAdapter rows by a case-insensitive substring match against the adapter's full list.
 * performFiltering builds the matches, and publishResults installs them as the adapter's displayed
 * list and refreshes every row.
 */
package app.dashboard.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;

import java.util.ArrayList;
import java.util.List;

public class OrderFilter extends Filter {

    private final OrderAdapter adapter;

    OrderFilter(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<ClsVwQuarotixWODetail> filteredList = new ArrayList<>();

        String filterPattern = constraint.toString();
        List<ClsVwQuarotixWODetail> result;

        // An empty query restores the full list object itself rather than a copy.
        if (filterPattern.isEmpty()) {
            result = adapter.allItems;
        } else {
            for (final ClsVwQuarotixWODetail item : adapter.allItems) {
                // Rows with an empty getNrpmek match on getEquipno only. Other rows match on any
                // of getNrpmek, getEquipno, getWodesc, getTanggal, getWonumber or getNrpgl.
                // Example: query 'ex' matches equipment 'EX12' in either branch, but a description
                // containing 'ex' only when getNrpmek is set. The tested fields are expected to be
                // non-null.
                if (TextUtils.isEmpty(item.getNrpmek())) {
                    if (item.getEquipno().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(item);
                    }
                } else {
                    if (item.getNrpmek().toLowerCase().contains(filterPattern.toLowerCase())
                        || item.getEquipno().toLowerCase().contains(filterPattern.toLowerCase())
                        || item.getNrpmek().toLowerCase().contains(filterPattern.toLowerCase())
                        || item.getWodesc().toLowerCase().contains(filterPattern.toLowerCase())
                        || item.getTanggal().toLowerCase().contains(filterPattern.toLowerCase())
                        || item.getWonumber().toLowerCase().contains(filterPattern.toLowerCase())
                        || item.getNrpgl().toLowerCase().contains(filterPattern.toLowerCase())
                       ) {
                        filteredList.add(item);
                    }
                }
            }
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;

    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Only displayedItems is replaced, so later queries still search allItems from scratch.
        adapter.displayedItems = (ArrayList<ClsVwQuarotixWODetail>) results.values;
        adapter.notifyDataSetChanged();
    }
}
