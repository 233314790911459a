/*
 * performFiltering runs off the main thread and reads adapter.items; publishResults then stores
 * the result in adapter.filteredItems and rebinds all rows on the main thread.
 */
package app.inpro.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.inpro.model.ClsListRO;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter for RepairOrderEquipAdapter that matches equip_no as a case-insensitive substring.
 */
public class RepairOrderFilter extends Filter {

    /**
     * Shared with the adapter: this filter reads its items and writes its filteredItems.
     */
    private final RepairOrderEquipAdapter adapter;


    public RepairOrderFilter(RepairOrderEquipAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // constraint must be non-null; an empty key returns adapter.items itself rather than a
        // copy.
        String key = constraint.toString();
        List<ClsListRO> result;
        if (key.isEmpty()) {
            result = adapter.items;
        } else {
            List<ClsListRO> filteredList = new ArrayList<>();
            for (ClsListRO row : adapter.items) {
                // A null or empty equip_no never matches a non-empty key, so the row is skipped.
                if (TextUtils.isEmpty(row.getEquip_no())) {
                    if (row.getEquip_no() != null && row.getEquip_no().toLowerCase().contains(key.toLowerCase())) {
                        filteredList.add(row);
                    }
                } else {
                    // Example: key "ex" matches "EX2500" and "PC-Ex1" but not "HD785".
                    if (row.getEquip_no().toLowerCase().contains(key.toLowerCase() )) {
                        filteredList.add(row);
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
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The list is swapped before notifying, so the rebind sees the new size.
        adapter.filteredItems = (ArrayList<ClsListRO>) results.values;
        adapter.notifyDataSetChanged();
    }

}
