/*
 * Matches each row's number, NRP and name against the upper-cased pattern, and an empty pattern
 * restores the full list. Each call scans sutuList, never the list currently shown.
 */
package app.talrevio.adapter;

import android.widget.Filter;

import com.calnovik.onepama.aria.hrga.model.ClsListSutu;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters SutuApprovalAdapter rows by NRP, name or travel-order number; the adapter's
 * filteredList is written only in publishResults, on the UI thread.
 */
public class SutuFilter extends Filter {
    public final SutuApprovalAdapter adapter;

    public SutuFilter(SutuApprovalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence filteredPattern) {
        String cleanString = filteredPattern.toString();
        FilterResults filterResults = new FilterResults();
        if (cleanString.isEmpty()) {
            filterResults.values = adapter.sutuList;
        } else {
            List<ClsListSutu> filteredList = new ArrayList<>();
            for (ClsListSutu data : adapter.sutuList) {
                // Only the pattern is upper-cased, not the data: "ab" becomes "AB" and keeps a row
                // whose name is "XABY" but not one named "Xaby". A row that matches in several
                // fields is still added once.
                if (data.getNomorst().contains(cleanString.toUpperCase())
                        || data.getNrp().contains(cleanString.toUpperCase())
                        || data.getNama().contains(cleanString.toUpperCase()))
                    filteredList.add(data);
            }
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast needs an ArrayList; an empty pattern hands back sutuList itself, so that list
        // must be one too.
        adapter.filteredList = (ArrayList<ClsListSutu>) results.values;
        adapter.notifyDataSetChanged();
    }
}
