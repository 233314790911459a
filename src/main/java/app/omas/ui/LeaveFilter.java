/*
 * Searches the leave adapter's full list for a query and swaps in the rows to show.
 * performFiltering builds the result off the UI thread from adapter.allItems: the whole list for
 * an empty query, or a new list of matches otherwise. publishResults then assigns that result to
 * adapter.items and refreshes the adapter.
 */
package app.omas.ui;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.omas.model.ClsHrgaMobileOmas;

import java.util.ArrayList;

public class LeaveFilter extends Filter {

    public final LeaveListAdapter adapter;

    public LeaveFilter(LeaveListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence evt) {
        String lo = evt.toString();

        Object values;
        if (lo.isEmpty()) {
            // The unfiltered list itself is passed on, so clearing the query restores the exact
            // original list object.
            values = adapter.allItems;
        } else {
            ArrayList<ClsHrgaMobileOmas> filterList = new ArrayList<>();
            for (ClsHrgaMobileOmas i : adapter.allItems) {
                if (TextUtils.isEmpty(i.getNrp()))
                    continue;

                // entries with missing fields are skipped
                try {
                    // Case-insensitive substring match over five fields, tested left to right; for
                    // example, query "Ab" matches a nrp of "xab12". A null field throws, and the
                    // catch drops the entry unless an earlier field already matched.
                    if ((i.getNrp().toLowerCase().contains(lo.toLowerCase()) || i.getNama().toLowerCase().contains(lo.toLowerCase()) || i.getJabatan().toLowerCase().contains(lo.toLowerCase()) || i.getDepartemen().toLowerCase().contains(lo.toLowerCase()) || i.getKode().toLowerCase().contains(lo.toLowerCase()))) {
                        filterList.add(i);
                    }
                } catch (Exception e) {
                }
            }
            // The adapter's list is replaced only in publishResults, on the UI thread.
            values = filterList;
        }

        FilterResults results = new FilterResults();
        results.values = values;

        return results;
    }

    @Override
    public void publishResults(CharSequence evt, FilterResults fresults) {
        adapter.items = (ArrayList<ClsHrgaMobileOmas>) fresults.values;
        adapter.notifyDataSetChanged();
    }
}
