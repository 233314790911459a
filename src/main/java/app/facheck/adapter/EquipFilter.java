/*
 * Filters EquipAdapter's rows by equipment number. performFiltering builds the result from the
 * full list, and publishResults swaps it into adapter.items.
 */
package app.facheck.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.facheck.tbl_t_facheck_eq;

import java.util.ArrayList;

public class EquipFilter extends Filter {
    public final EquipAdapter adapter;

    public EquipFilter(EquipAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();

        FilterResults filterResults = new FilterResults();
        // An empty query yields the full list reference, restoring the unfiltered view.
        if (charString.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            ArrayList<tbl_t_facheck_eq> filteredList = new ArrayList<>();
            for (tbl_t_facheck_eq item : adapter.allItems) {
                if (
                        item.getEQUIP_NO().toLowerCase().contains(charString.toLowerCase())
                ) {
                    filteredList.add(item);
                }
            }
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast needs the adapter's original list to be an ArrayList, since an empty query
        // publishes it directly.
        adapter.items = (ArrayList<tbl_t_facheck_eq>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
