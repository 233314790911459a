package app.occ.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.occ.tbl_occhd;

import java.util.ArrayList;

/**
 * Case-insensitive substring search over period, name, NRP, travel speed, location, unit and
 * loader.
 */
public class OccHdFilter extends Filter {
    public final OccHdAdapter adapter;

    public OccHdFilter(OccHdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence searchSequence) {
        String searchString = searchSequence.toString();

        // Empty text restores the full header list.
        if (searchString.isEmpty()) {
            adapter.occHds = adapter.unfilteredOccHds;
        } else {
            ArrayList<tbl_occhd> filterList = new ArrayList<>();
            for (tbl_occhd tbls : adapter.unfilteredOccHds) {
                // Every searched field must be non-null, or toLowerCase throws and the pass fails.
                if (tbls.getHiveperiod().toLowerCase().contains(searchString.toLowerCase())
                        || tbls.getOperatorname().toLowerCase().contains(searchString.toLowerCase())
                        || tbls.getOprnrp().toLowerCase().contains(searchString.toLowerCase())
                        || String.valueOf(tbls.getTravelspeed()).toLowerCase().contains(searchString.toLowerCase())
                        || tbls.getLocation().toLowerCase().contains(searchString.toLowerCase())
                        || tbls.getCnunit().toLowerCase().contains(searchString.toLowerCase())
                        || tbls.getLoader().toLowerCase().contains(searchString.toLowerCase())) {
                    filterList.add(tbls);
                }
            }
            adapter.occHds = filterList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.occHds;

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast expects an ArrayList, including the unfiltered list returned for empty text.
        adapter.occHds = (ArrayList<tbl_occhd>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
