package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsMapingFleetHauler;

import java.util.ArrayList;

/**
 * Filter for FleetHaulerAdapter that writes its result straight into the adapter's visible list.
 */
public class FleetHaulerFilter extends Filter {

    public final FleetHaulerAdapter adapter;

    public FleetHaulerFilter(FleetHaulerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here.
        String query = constraint.toString();
        // filter the list item data based on the search text
        if (query.isEmpty()) {
            // An empty query restores the unfiltered source list.
            adapter.visibleItems = adapter.sourceItems;
        }
        else {
            ArrayList<ClsMapingFleetHauler> resultList = new ArrayList<>();
            for (ClsMapingFleetHauler mapingFleetHauler : adapter.sourceItems) {
                // Both branches apply the same test, so a null fleet or hauler throws either way.
                if (!TextUtils.isEmpty(mapingFleetHauler.getFleet()) && !TextUtils.isEmpty(mapingFleetHauler.getHauler())) {

                    // A case-insensitive substring match on fleet or hauler; for example, "h7"
                    // matches "DH7".
                    if (mapingFleetHauler.getFleet().toLowerCase().contains(query.toLowerCase())
                            || mapingFleetHauler.getHauler().toLowerCase().contains(query.toLowerCase())) {

                        resultList.add(mapingFleetHauler);
                    }
                } else {
                    if (mapingFleetHauler.getFleet().toLowerCase().contains(query.toLowerCase())
                            || mapingFleetHauler.getHauler().toLowerCase().contains(query.toLowerCase())) {

                        resultList.add(mapingFleetHauler);
                    }
                }
            }
            adapter.visibleItems = resultList;
        }
        // assign the filter result to be published
        FilterResults results = new FilterResults();
        results.values = adapter.visibleItems;

        return results;
    }

    @Override public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast expects an ArrayList, while an empty query publishes sourceItems as it was
        // passed in.
        adapter.visibleItems = (ArrayList<ClsMapingFleetHauler>) results.values;
        adapter.notifyDataSetChanged();
    }
}
