/*
 * Narrows BlastLocationAdapter's locations by their location text: an empty constraint restores
 * allLocations, and any other text keeps the entries whose location contains it, ignoring case.
 * performFiltering assigns shownLocations directly and returns the same list. publishResults then
 * reassigns it and calls notifyDataSetChanged so the list is redrawn.
 */
package app.blasting.ui;

import android.widget.Filter;

import com.calnovik.onepama.table.blastmob.tbl_blasting_location_drill;

import java.util.ArrayList;

public class LocationFilter extends Filter {
    public final BlastLocationAdapter adapter;

    public LocationFilter(BlastLocationAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        if (charString.isEmpty()) {
            adapter.shownLocations = adapter.allLocations;
        } else {
            ArrayList<tbl_blasting_location_drill> filteredList = new ArrayList<>();
            for (tbl_blasting_location_drill location : adapter.allLocations) {
                String locationString = location.getLokasi();
                // Both sides are lower-cased, so typing pit matches a location named Pit 3 and one
                // named SPIT.
                if (locationString.toLowerCase().contains(charString.toLowerCase())){
                    filteredList.add(location);
                }
            }

            adapter.shownLocations = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.shownLocations;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.shownLocations = (ArrayList<tbl_blasting_location_drill>) results.values;
        adapter.notifyDataSetChanged();
    }
}
