/*
 * Searches an AbsAdapter's full list on Filter's worker thread and hands the matching rows back
 * for display. performFiltering reads adapter.filteredItems and builds a new list, then
 * publishResults stores that result in adapter.items and refreshes the view. An empty query
 * returns the full list reference itself rather than a copy.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.optrack.model.ClsOptrackListAbs;

import java.util.ArrayList;

public class AbsFilter extends Filter {
    public final AbsAdapter adapter;

    public AbsFilter(AbsAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // Both the query and each field are lowercased, making every test a case-insensitive
        // substring match.
        String charString = charSequence.toString();
        Object result;
        if (charString.isEmpty()) {
            result = this.adapter.filteredItems;
        } else {
            ArrayList<ClsOptrackListAbs> filteredList = new ArrayList<>();
            // Matching rows are added in the same order as the full list.
            for (ClsOptrackListAbs row : this.adapter.filteredItems) {

                // without a shift only NRP, name and creator are searched
                if(TextUtils.isEmpty(row.getSHIFT()))
                {
                    if (((row.getNRP().toLowerCase().contains(charString.toLowerCase())
                         || row.getNAMA().toLowerCase().contains(charString.toLowerCase())
                         || row.getINSERT_BY().toLowerCase().contains(charString.toLowerCase()))))
                    {
                        filteredList.add(row);
                    }
                }
                else
                {
                    // TextUtils.isEmpty counts both null and zero length as having no shift, so
                    // getSHIFT is lowercased only here, where it is known to be non-empty.
                    // Example: the query out keeps a row with KODE OUT only when that row has a
                    // shift; without one, the row is kept only if NRP, NAMA or INSERT_BY contains
                    // out.
                    if (((row.getNRP().toLowerCase().contains(charString.toLowerCase())
                            || row.getNAMA().toLowerCase().contains(charString.toLowerCase())
                            || row.getINSERT_BY().toLowerCase().contains(charString.toLowerCase())
                            || row.getSHIFT().toLowerCase().contains(charString.toLowerCase())
                            || row.getJABATAN().toLowerCase().contains(charString.toLowerCase())
                            || row.getKODE().toLowerCase().contains(charString.toLowerCase()))))
                    {
                        filteredList.add(row);
                    }
                }

            }
            result = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        // The adapter field is set only in publishResults, on the main thread.
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Only the displayed reference changes; filteredItems stays the full list for the next
        // search.
        this.adapter.items = (ArrayList<ClsOptrackListAbs>) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
