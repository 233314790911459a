/*
 * Narrows the overtime rows of a SklNotApproveAdapter on a background thread and passes the result
 * to the adapter for display. performFiltering always scans the full sklList and never the current
 * filteredList, so each new pattern starts again from all rows. An empty pattern returns sklList
 * itself rather than a new list. publishResults then replaces the list the adapter shows and
 * redraws every row.
 */
package app.talrevio.adapter;

import android.widget.Filter;

import com.calnovik.onepama.aria.hrga.model.ClsListSkl;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters SklNotApproveAdapter rows by overtime date and status; the adapter's filteredList is
 * written only in publishResults, on the UI thread.
 */
public class SklFilter extends Filter {
    public final SklNotApproveAdapter adapter;

    public SklFilter(SklNotApproveAdapter adapter) {
        this.adapter = adapter;
    }


    // Pattern is "<status>#<date>"; a status containing "ALL" filters by date only
    @Override
    public FilterResults performFiltering(CharSequence filteredPattern) {
        // A non-empty pattern must contain "#", or index 1 of the split throws. Unless its status
        // part contains "ALL", that part must also contain " - ". For example, "ALL#12" keeps rows
        // whose date contains "12", and "X - Done#12" also requires the status to contain "Done".
        String cleanString = filteredPattern.toString();
        List<ClsListSkl> result;
        if (cleanString.isEmpty()) {
            result = adapter.sklList;
        } else {
            List<ClsListSkl> filteredList = new ArrayList<>();
            for (ClsListSkl data : adapter.sklList) {
                // The "ALL" test is applied to the upper-cased status part, so "all" matches too,
                // while the status match in the other branch is case-sensitive.
                if (cleanString.split("#")[0].toUpperCase().contains("ALL")) {
                    if (data.getTanggal_lembur().contains(cleanString.split("#")[1])) {
                        filteredList.add(data);
                    } else {
                        filteredList.removeIf(data1 -> !data1.getTanggal_lembur().contains(cleanString.split("#")[1]));
                    }

                }else {
                    if (data.getTanggal_lembur().contains(cleanString.split("#")[1])) {
                        // Only the piece after the first " - " is matched; with "a - b - c" the
                        // status must contain "b".
                        if (data.getStatus().contains(cleanString.split("#")[0].split(" - ")[1])) {
                            filteredList.add(data);
                        }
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
        // The cast needs an ArrayList; since an empty pattern hands back sklList itself, that list
        // must be an ArrayList as well.
        adapter.filteredList = (ArrayList<ClsListSkl>) results.values;
        adapter.notifyDataSetChanged();
    }
}
