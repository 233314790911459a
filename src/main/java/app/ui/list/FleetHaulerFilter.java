package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsMapingFleetHauler;

import java.util.ArrayList;

/**
 * Filter for FleetHaulerAdapter; publishResults puts its result into the adapter's visible list.
 */
public class FleetHaulerFilter extends Filter {

    public final FleetHaulerAdapter adapter;

    public FleetHaulerFilter(FleetHaulerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here.
        String query = constraint.toString();
        // assign the filter result to be published
        FilterResults results = new FilterResults();
        // filter the list item data based on the search text
        if (query.isEmpty()) {
            // An empty query restores the unfiltered source list.
            results.values = adapter.sourceItems;
        }
        else {
            ArrayList<ClsMapingFleetHauler> resultList = new ArrayList<>();
            for (ClsMapingFleetHauler mapingFleetHauler : adapter.sourceItems) {
                // The else branch matches only whichever of fleet and hauler is not null.
                if (!TextUtils.isEmpty(mapingFleetHauler.getFleet()) && !TextUtils.isEmpty(mapingFleetHauler.getHauler())) {

                    // A case-insensitive substring match on fleet or hauler; for example, "h7"
                    // matches "DH7".
                    if (mapingFleetHauler.getFleet().toLowerCase().contains(query.toLowerCase())
                            || mapingFleetHauler.getHauler().toLowerCase().contains(query.toLowerCase())) {

                        resultList.add(mapingFleetHauler);
                    }
                } else {
                    if ((mapingFleetHauler.getFleet() != null && mapingFleetHauler.getFleet().toLowerCase().contains(query.toLowerCase()))
                            || (mapingFleetHauler.getHauler() != null && mapingFleetHauler.getHauler().toLowerCase().contains(query.toLowerCase()))) {

                        resultList.add(mapingFleetHauler);
                    }
                }
            }
            results.values = resultList;
        }

        return results;
    }

    @Override public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast expects an ArrayList, while an empty query publishes sourceItems as it was
        // passed in.
        adapter.visibleItems = (ArrayList<ClsMapingFleetHauler>) results.values;
        adapter.notifyDataSetChanged();
    }
}
