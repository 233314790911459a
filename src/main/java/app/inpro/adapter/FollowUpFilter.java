/*
 * Narrows FollowUpAdapter's fault summaries by a case-insensitive keyword, matched against
 * identifier or name. It always searches the adapter's full faults list and publishes the matches
 * into filteredFaults.
 */
package app.inpro.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.table.inpro.tbl_inpro_sum_fault;

import java.util.ArrayList;

public class FollowUpFilter extends Filter {

    private final FollowUpAdapter adapter;

    public FollowUpFilter(FollowUpAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String keyword = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        // An empty keyword publishes the full list itself. A null constraint fails at toString.
        if (keyword.isEmpty()) {
            filterResults.values = adapter.faults;
        } else {
            ArrayList<tbl_inpro_sum_fault> faultsList = new ArrayList<>();
            for (tbl_inpro_sum_fault faults : adapter.faults) {
                // A record with a non-empty identifier matches on identifier or name. For example,
                // keyword "ali" keeps the name "Alia". A record with an empty identifier is tested
                // on its name only.
                if (!TextUtils.isEmpty(faults.getNrp())) {
                    if (faults.getNrp().toLowerCase().contains(keyword.toLowerCase())
                            || faults.getNama().toLowerCase().contains(keyword.toLowerCase())) {
                        faultsList.add(faults);
                    }
                } else if (faults.getNama().toLowerCase().contains(keyword.toLowerCase())) {
                    faultsList.add(faults);
                }
            }
            filterResults.values = faultsList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Runs on the main thread: it replaces the shown list, then redraws.
        adapter.filteredFaults = (ArrayList<tbl_inpro_sum_fault>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
