/*
 * Text filter returned by VaccineListAdapter.getFilter. performFiltering walks the adapter's
 * allItems on Filter's worker thread. It builds a new list of matches, or returns allItems for an
 * empty query. publishResults installs the result as displayedItems and rebinds.
 */
package adapters;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.mess.model.ClsVaksin;

import java.util.ArrayList;

/**
 * Filter for the vaccination list. It matches the query against department and date, ignoring
 * case; publishResults sets the result as the adapter's displayedItems.
 */
public class VaccineFilter extends Filter {

    /**
     * Both lists live on this adapter; the filter keeps none.
     */
    private final VaccineListAdapter adapter;

    public VaccineFilter(VaccineListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        // An empty query returns the full list itself rather than a copy.
        if (charString.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            ArrayList<ClsVaksin> filteredList = new ArrayList<>();
            for (ClsVaksin data : adapter.allItems) {
                // without a department, match on the date only
                if (TextUtils.isEmpty(data.getDepartemen())) {
                    if (data.getTanggal().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(data);
                    }
                } else {
                    // Case-insensitive substring test, e.g. query "eng" keeps a row whose
                    // department is "Engineering".
                    if (data.getDepartemen().toLowerCase().contains(charString.toLowerCase()) || data.getTanggal().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(data);
                    }
                }
            }
            filterResults.values = filteredList;
        }
        return filterResults;
    }
    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.displayedItems = (ArrayList<ClsVaksin>) filterResults.values;
        // Rebinds every row against the new list.
        adapter.notifyDataSetChanged();
    }
}
