/*
 * Narrows CenterPointAdapter's rows to the center points whose location contains the typed text,
 * ignoring case.
 */
package app.centerpoint.ui;

import android.widget.Filter;

import com.calnovik.general.jiep.attendance_recording.model.ClsCenterpointPM;

import java.util.ArrayList;
import java.util.Iterator;

public class CenterPointFilter extends Filter {
    public final CenterPointAdapter adapter;

    public CenterPointFilter(CenterPointAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Builds the filtered list on the filter thread; displayedItems is written only in publishResults.
     */
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString();
        FilterResults results = new FilterResults();
        // An empty query returns allItems itself rather than a copy, so clearing the search shows
        // the full list again.
        if (query.isEmpty()) {
            results.values = adapter.allItems;
        } else {
            ArrayList<ClsCenterpointPM> filtered = new ArrayList<>();
            Iterator<ClsCenterpointPM> iterator = adapter.allItems.iterator();

            while (iterator.hasNext()) {
                ClsCenterpointPM item = iterator.next();
                // Both sides are lowercased and the text may match anywhere. For example, the
                // query "pit" keeps both "Pit A" and "NORTH PIT".
                if (item.getCp_location().toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(item);
                }
            }

            results.values = filtered;
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        CenterPointAdapter target = adapter;
        // Runs on the UI thread once performFiltering returns. notifyDataSetChanged redraws every
        // row, so bound positions match the new list.
        target.displayedItems = (ArrayList<ClsCenterpointPM>) results.values;
        target.notifyDataSetChanged();
    }
}
