/*
 * Case-insensitive text filter for PageListAdapter, returned by the adapter's getFilter.
 * performFiltering scans the adapter's allItems on Filter's worker thread. It returns allItems
 * unchanged for an empty query, or otherwise a new list of matching rows. publishResults then
 * swaps that list into displayedItems and asks the adapter to rebind.
 */
package adapters;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.mess.model.ClsPage;

import java.util.ArrayList;

/**
 * Filter for the leave list that matches the query against nrp, name and last status, ignoring
 * case. publishResults sets the result as the adapter's displayedItems.
 */
public class PageFilter extends Filter {

    /**
     * The filter reads allItems from and writes displayedItems into this adapter; it holds no list
     * of its own.
     */
    private final  PageListAdapter adapter;

    public PageFilter(PageListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        Object values;
        // Empty query: the full list itself is returned, undoing any earlier filtering.
        if (charString.isEmpty()) {
            values = adapter.allItems;
        } else {
            ArrayList<ClsPage> filteredList = new ArrayList<>();
            for (ClsPage data : adapter.allItems) {
                if (TextUtils.isEmpty(data.getLast_st().toString().toLowerCase())) {
                    // A row matches when nrp, name or last status contains the query, e.g. query
                    // "app" keeps a row whose last status is "Approved".
                    if (data.getNrp().toString().toLowerCase().toLowerCase().contains(charString.toLowerCase()) || data.getNama().toString().toLowerCase().toLowerCase().contains(charString.toLowerCase())||
                            data.getLast_st().toString().toLowerCase().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(data);
                    }
                } else {
                    if (data.getNrp().toString().toLowerCase().toLowerCase().contains(charString.toLowerCase()) || data.getNama().toString().toLowerCase().toLowerCase().contains(charString.toLowerCase())||
                            data.getLast_st().toString().toLowerCase().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(data);
                    }
                }
            }
            // displayedItems is set only in publishResults on the UI thread.
            values = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = values;
        return filterResults;
    }
    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.displayedItems = (ArrayList<ClsPage>) filterResults.values;
        // Rebinding all rows is needed because positions now refer to the new list.
        adapter.notifyDataSetChanged();
    }
}
