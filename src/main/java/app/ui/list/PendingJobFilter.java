/*
 * Narrows a PendingJobAdapter's list to the entries that match a search text, then refreshes it.
 * performFiltering builds the result and already writes it to adapter.items. publishResults writes
 * it again and calls notifyDataSetChanged so that the RecyclerView redraws.
 */
package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsInputJobPending;

import java.util.ArrayList;

public class PendingJobFilter extends Filter {
    public final PendingJobAdapter adapter;

    public PendingJobFilter(PendingJobAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterString = charSequence.toString();
        // An empty query restores the full list object itself, not a copy.
        if(filterString.isEmpty()) {
            adapter.items = adapter.allItems;
        } else {
            ArrayList<ClsInputJobPending> filteredList = new ArrayList<>();
            for(ClsInputJobPending list: adapter.allItems) {
                // Matching is a case-insensitive substring test on equip_no, shift or tanggal. An
                // entry whose equip_no is null or empty is matched on shift and tanggal only. For
                // example, the query "ex" keeps an entry whose equip_no is "EX12".
                if(!TextUtils.isEmpty(list.getEquip_no())) {
                    if(list.getEquip_no().toLowerCase().contains(filterString.toLowerCase()) || list.getShift().toLowerCase().contains(filterString.toLowerCase()) || list.getTanggal().toLowerCase().contains(filterString.toLowerCase())) {
                        filteredList.add(list);
                    }
                } else {
                    // no equipment number to match against
                    if(list.getShift().toLowerCase().contains(filterString.toLowerCase()) || list.getTanggal().toLowerCase().contains(filterString.toLowerCase())) {
                        filteredList.add(list);
                    }
                }
            }
            adapter.items = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.items = (ArrayList<ClsInputJobPending>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
