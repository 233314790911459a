/*
 * Narrows ListOPAAdapter rows to those whose NRP or name contains the keyword, ignoring case. Each
 * search starts from adapter.allItems, so shortening the keyword widens the result again. An empty
 * keyword returns allItems itself, not a copy, and publishResults swaps adapter.items and redraws
 * the whole list.
 */
package app.omas.ui;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.omas.model.ClsListOPAOmas;

import java.util.ArrayList;
import java.util.List;

public class ListOPAFilter extends Filter {
    public final ListOPAAdapter adapter;

    public ListOPAFilter(ListOPAAdapter adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String keyword = charSequence.toString();
        List<ClsListOPAOmas> result;
        if (keyword.isEmpty()) {
            result = adapter.allItems;
        } else {
            ArrayList<ClsListOPAOmas> filteredList = new ArrayList<>();
            // Example: keyword "12" keeps an item whose NRP is "0120", or whose name contains
            // "12", and drops the rest.
            for (ClsListOPAOmas items : adapter.allItems) {

                // With an empty NRP only the name is tested; a null name throws and is skipped.
                if (TextUtils.isEmpty(items.getNrp()))

                    try {
                        if (items.getNama().toLowerCase().contains(keyword.toLowerCase())) {
                            filteredList.add(items);
                        }
                    } catch (Exception ex) {

                    }
                else
                    try {
                        // Because || stops at the first true, a null name is reached only when the
                        // NRP does not match; it then throws and the item is dropped.
                        if (items.getNrp().toLowerCase().contains(keyword.toLowerCase()) ||
                                items.getNama().toLowerCase().contains(keyword.toLowerCase())) {
                            filteredList.add(items);
                        }
                    } catch (Exception ex) {

                    }
            }
            result = filteredList;
        }
        FilterResults results = new FilterResults();
        results.values = result;
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // Only the displayed list is replaced; allItems is never touched.
        adapter.items = (ArrayList<ClsListOPAOmas>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
