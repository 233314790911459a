/*
 * Filters GlSummaryAdapter rows by a case-insensitive substring of the superior's name or NRP.
 * performFiltering builds the result from originalList. publishResults then swaps it into the
 * adapter's displayedList and redraws every row.
 */
package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsCNMListGL;

import java.util.ArrayList;

public class GlSummaryFilter extends Filter {
    public final GlSummaryAdapter adapter;

    public GlSummaryFilter(GlSummaryAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        FilterResults filterResults = new FilterResults();
        String charString = constraint.toString();
        if (charString.isEmpty()) {
            // An empty query returns originalList itself, so the adapter's two list fields point
            // at the same list again.
            filterResults.values = adapter.originalList;
        } else {
            ArrayList<ClsCNMListGL> filteredList = new ArrayList<>();
            for (ClsCNMListGL row : adapter.originalList) {
                // A row with an empty superior name is matched on its NRP only.
                if(TextUtils.isEmpty(row.getGl_superior_name())){
                    if (row.getGl_superior_nrp().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }
                else{
                    // Either field can match. For example, the query "ab" keeps a row named
                    // "Abdul" whatever its NRP.
                    if (row.getGl_superior_name().toLowerCase().contains(charString.toLowerCase()) || row.getGl_superior_nrp().toLowerCase().contains(charString.toLowerCase())) {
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
        // notifyDataSetChanged rebinds all rows, because the new list may differ anywhere.
        adapter.displayedList = (ArrayList<ClsCNMListGL>) results.values;
        adapter.notifyDataSetChanged();
    }
}
