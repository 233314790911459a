/*
 * Performs the search for BelnoTixAdapter: performFiltering builds the result from
 * adapter.allItems, and publishResults puts it into adapter.items and refreshes the list.
 */
package belnotix.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.belnotix.model.ClsBelnoTixList;

import java.util.ArrayList;

/**
 * Name filter for BelnoTixAdapter; an empty query restores the full list.
 */
public class BelnoTixFilter extends Filter {
    public final BelnoTixAdapter adapter;

    public BelnoTixFilter(BelnoTixAdapter adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws NullPointerException here.
        String charString = constraint.toString();
        Object result;
        if (charString.isEmpty()) {
            // items is replaced only in publishResults, on the UI thread, right before
            // notifyDataSetChanged runs.
            result = adapter.allItems;
        } else {
            ArrayList<ClsBelnoTixList> filteredList = new ArrayList<>();
            for (final ClsBelnoTixList row : adapter.allItems) {
                // Both branches run the same test, so matching depends only on tlname, ignoring
                // case: query "Ab" matches tlname "LAB-3" because "lab-3" contains "ab". A null
                // tlname throws NullPointerException.
                if (!TextUtils.isEmpty(row.getTlid())) {
                    if (row.getTlname().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                } else {
                    if (row.getTlname().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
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
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast needs an ArrayList; filtered results always are one, and an empty query passes
        // allItems, so the list given to the adapter must be an ArrayList too.
        adapter.items = (ArrayList<ClsBelnoTixList>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
