/*
 * Searches the adapter's full header list across period, operator name, NRP, travel speed,
 * location, unit and loader, sets the matches as the shown list, then refreshes it. Android's
 * Filter runs the search on a worker thread and the publishing on the UI thread.
 */
package app.occ.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.occ.tbl_occhd;

import java.util.ArrayList;

public class OccHdFilter extends Filter {
    public final OccHdAdapter adapter;

    public OccHdFilter(OccHdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence searchSequence) {
        String searchString = searchSequence.toString();
        FilterResults filterResults = new FilterResults();

        // An empty query puts back the full list object unchanged.
        if (searchString.isEmpty()) {
            filterResults.values = adapter.unfilteredOccHds;
        } else {
            ArrayList<tbl_occhd> filterList = new ArrayList<>();
            // Each row is added at most once, even when several fields match, and order follows
            // the full list. Travel speed is compared as text, so speed 25 matches query "2".
            for (tbl_occhd tbls : adapter.unfilteredOccHds) {
                // Period, name and NRP must be non-null; a null location, cnunit or loader does
                // not match, as the row shows them as "-".
                if (tbls.getHiveperiod().toLowerCase().contains(searchString.toLowerCase())
                        || tbls.getOperatorname().toLowerCase().contains(searchString.toLowerCase())
                        || tbls.getOprnrp().toLowerCase().contains(searchString.toLowerCase())
                        || String.valueOf(tbls.getTravelspeed()).toLowerCase().contains(searchString.toLowerCase())
                        || (tbls.getLocation() != null && tbls.getLocation().toLowerCase().contains(searchString.toLowerCase()))
                        || (tbls.getCnunit() != null && tbls.getCnunit().toLowerCase().contains(searchString.toLowerCase()))
                        || (tbls.getLoader() != null && tbls.getLoader().toLowerCase().contains(searchString.toLowerCase()))) {
                    filterList.add(tbls);
                }
            }
            filterResults.values = filterList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.occHds = (ArrayList<tbl_occhd>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
