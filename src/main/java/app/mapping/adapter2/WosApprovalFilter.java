/*
 * Searches WosApprovalAdapter rows by case-insensitive substring over allItems. performFiltering
 * assigns its result to adapter.visibleItems itself and returns that same list. publishResults
 * assigns it again and calls notifyDataSetChanged so the RecyclerView redraws.
 */
package app.mapping.adapter2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;

import java.util.ArrayList;

public class WosApprovalFilter extends Filter {

    public final WosApprovalAdapter adapter;

    public WosApprovalFilter(WosApprovalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        String searchString = charSequence.toString();

        // An empty searchString displays all.
        if (searchString.isEmpty()) {
            // Nothing to filter, so display everything.
            adapter.visibleItems = adapter.allItems;
        } else {
            // Otherwise, we have something to filter.
            ArrayList<ClsWosListApprv> filteredList = new ArrayList<>();
            for (ClsWosListApprv item : adapter.allItems) {
                // Rows with an empty or null shift are matched on area, tanggal or equipno; rows
                // with a shift are also matched on activitydesc and activity. A search for "pit"
                // keeps a row whose area is "PIT 2" in both cases.
                if (TextUtils.isEmpty(item.getShift())) {
                    // Each searched field is lowercased directly, so it must be non-null for every
                    // row that reaches it.
                    if (item.getArea().toLowerCase().contains(searchString.toLowerCase()) || item.getTanggal().toLowerCase().contains(searchString.toLowerCase()) || item.getEquipno().toLowerCase().contains(searchString.toLowerCase())) {
                        filteredList.add(item);
                    }
                } else {
                    if (item.getArea().toLowerCase().contains(searchString.toLowerCase()) || item.getActivitydesc().toLowerCase().contains(searchString.toLowerCase())
                            || item.getActivity().toLowerCase().contains(searchString.toLowerCase()) || item.getArea().toLowerCase().contains(searchString.toLowerCase())
                            || item.getTanggal().toLowerCase().contains(searchString.toLowerCase()) || item.getEquipno().toLowerCase().contains(searchString.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
            }
            adapter.visibleItems = filteredList;
        }
        FilterResults results = new FilterResults();
        results.values = adapter.visibleItems;
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults results) {
        // For an empty query the list is allItems, so the cast needs that list to be an ArrayList.
        adapter.visibleItems = (ArrayList<ClsWosListApprv>) results.values;
        adapter.notifyDataSetChanged();
    }
}
