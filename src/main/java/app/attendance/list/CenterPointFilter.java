/*
 * Case-insensitive substring search over center point locations for CenterPointAdapter.
 * performFiltering builds the match list from allCenterPoints. publishResults installs that list
 * as the adapter's visible rows and triggers a full redraw.
 */
package app.attendance.list;

import android.widget.Filter;

import com.calnovik.attendance_recording.model.ClsAttCenterpoint;

import java.util.ArrayList;

public class CenterPointFilter extends Filter {
    public final CenterPointAdapter adapter;

    public CenterPointFilter(CenterPointAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String query = charSequence.toString();
        FilterResults results = new FilterResults();
        // An empty query restores the full list itself rather than a copy, so centerPoints and
        // allCenterPoints again share one object.
        if (query.isEmpty()) {
            results.values = adapter.allCenterPoints;
        } else {
            ArrayList<ClsAttCenterpoint> filtered = new ArrayList<>();
            for (ClsAttCenterpoint cp : adapter.allCenterPoints) {
                // Both sides are lowercased, so the query "nor" matches the location "North Gate".
                if (cp.getCp_location().toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(cp);
                }
            }
            results.values = filtered;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Filter calls this on the UI thread, so the list swap and notifyDataSetChanged happen
        // where the RecyclerView may be touched.
        adapter.centerPoints = (ArrayList<ClsAttCenterpoint>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
