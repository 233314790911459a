/*
 * Searches TrackingTyreAdapter's full list, ignoring case, on serial number, request number and
 * package name, and keeps a row if any of the three contains the query. The result replaces the
 * adapter's filteredItems and the list is redrawn.
 */
package app.distro.adapter2;

import android.widget.Filter;

import com.calnovik.onepama.jiep.distro.model.ClsListTrackingTyre;

import java.util.ArrayList;

public class TrackingTyreFilter extends Filter {

    public final TrackingTyreAdapter adapter;

    public TrackingTyreFilter(TrackingTyreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (charString.isEmpty()) {
            // An empty query shows the full list again
            filterResults.values = adapter.items;
        } else {
            ArrayList<ClsListTrackingTyre> filteredList = new ArrayList<>();
            for (ClsListTrackingTyre row : adapter.items) {
                // A null field is skipped rather than matched, so a row with no serial number can
                // still match on its request number or package. Example: the query "pk" keeps a
                // row whose package is "PK-01" even when its serial is null.
                if ((row.getSERIAL_NUMBER() != null && row.getSERIAL_NUMBER().toLowerCase().contains(charString.toLowerCase()))
                        || (row.getREQUEST_NUMBER() != null && row.getREQUEST_NUMBER().toLowerCase().contains(charString.toLowerCase()))
                        || (row.getPACKAGE_NAME_RECV() != null && row.getPACKAGE_NAME_RECV().toLowerCase().contains(charString.toLowerCase()))) {
                    filteredList.add(row);
                }
            }
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults results) {
        // Runs on the UI thread, so reassigning filteredItems and notifying here keeps the shown
        // rows and getItemCount in step.
        adapter.filteredItems = (ArrayList<ClsListTrackingTyre>) results.values;
        adapter.notifyDataSetChanged();
    }
}
