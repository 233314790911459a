/*
 * Narrows the rows of a PageListRevisiAdapter by a case-insensitive substring match on each row's
 * ta_date value, searching the adapter's unchanged allItems in both branches. performFiltering
 * runs off the UI thread and builds the result. publishResults then swaps that result into the
 * adapter's items and refreshes the list.
 */
package app.zenterix;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.impage.model.ClsPageATRList;

import java.util.ArrayList;

public class PageListFilter extends Filter {
    public final PageListRevisiAdapter adapter;

    public PageListFilter(PageListRevisiAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // The constraint must be non-null, because toString is called on it directly.
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();
        if (charString.isEmpty()) {
            // Hands the full list to publishResults, which assigns it on the UI thread.
            filterResults.values = adapter.allItems;
        } else {
            ArrayList<ClsPageATRList> filteredList = new ArrayList<>();
            // For example, typing "ABC" keeps a row whose ta_date is "xabcx", while rows with a
            // null ta_date never match.
            for (ClsPageATRList row : adapter.allItems) {
                if (!TextUtils.isEmpty(row.getTa_date())) {
                    if (row.getTa_date().toLowerCase().contains(charString.toLowerCase())
                            || row.getTa_date().toLowerCase().contains(charString.toLowerCase())
                    ) {
                        filteredList.add(row);
                    }
                } else if (row.getTa_date() != null) {
                    if (row.getTa_date().toLowerCase().contains(charString.toLowerCase())
                            || row.getTa_date().toLowerCase().contains(charString.toLowerCase())
                            || row.getTa_date().toLowerCase().contains(charString.toLowerCase())
                    ) {
                        filteredList.add(row);
                    }
                }
            }
            filterResults.values = filteredList;

        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Only items is replaced, so allItems remains the full list for the next filter pass.
        adapter.items = (ArrayList<ClsPageATRList>) results.values;
        adapter.notifyDataSetChanged();
    }
}
