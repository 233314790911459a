package app.repairorder.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.indo.ro.model.ClsListRepairOrder;

import java.util.ArrayList;

/**
 * Case-insensitive substring match on equipment number against the adapter's full list.
 */
public class RepairOrderFilter extends Filter {

    public final RepairOrderListAdapter adapter;

    public RepairOrderFilter(RepairOrderListAdapter adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    public FilterResults performFiltering(CharSequence query) {
        // A null query throws here.
        String filter = query.toString();
        FilterResults filterResults = new FilterResults();
        if (filter.isEmpty()) {
            // An empty query restores the full list.
            filterResults.values = adapter.orders;
        } else {

            ArrayList<ClsListRepairOrder> filteredPlants = new ArrayList<>();
            for (ClsListRepairOrder model : adapter.orders) {
                // Both branches run the same test; an entry with a null equipment number never
                // matches in the else branch and an empty one only matches an empty query, which
                // never reaches here.
                if (!TextUtils.isEmpty(model.getEquip_no())) {
                    if (model.getEquip_no().toLowerCase().contains(filter.toLowerCase())) {
                        filteredPlants.add(model);

                    }
                }
                else {
                    if (model.getEquip_no() != null && model.getEquip_no().toLowerCase().contains(filter.toLowerCase())) {
                        filteredPlants.add(model);

                    }
                }

            }
            // The adapter field is written only by publishResults, on the main thread.
            filterResults.values = filteredPlants;
        }


        return filterResults;
    }

    @Override
    public void publishResults(CharSequence query, FilterResults filterResults) {
        // The cast holds for filtered results, which are ArrayLists, but not when the adapter's
        // full list is another List type.
        adapter.filteredOrders = (ArrayList<ClsListRepairOrder>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
