package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsFTWCheckFatigue;

import java.util.ArrayList;

/**
 * Filters the adapter's fatigue rows by a case-insensitive substring of the query.
 */
public class FatigueCheckFilter extends Filter {
    public final FatigueCheckAdapter2 adapter;

    public FatigueCheckFilter(FatigueCheckAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        // The constraint must be non-null here. An empty query resets to the full original list.
        String charString = constraint.toString();
        if (charString.isEmpty()) {
            adapter.displayedList = adapter.originalList;
        } else {
            ArrayList<ClsFTWCheckFatigue> filteredList = new ArrayList<>();
            // Always searches originalList, so narrowing a query never compounds over a previous
            // result.
            for (ClsFTWCheckFatigue row : adapter.originalList) {
                if(!TextUtils.isEmpty(row.getOprnama()) && !TextUtils.isEmpty(row.getUnit())){
                    // rows with both operator name and unit are matched on the GL name
                    if (row.getGlnama().toLowerCase().contains(charString.toLowerCase()) || row.getUnit().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }
                else{
                    // Rows missing an operator name or unit are matched on operator name or unit
                    // instead.
                    if (row.getOprnama().toLowerCase().contains(charString.toLowerCase()) || row.getUnit().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }

            }

            adapter.displayedList = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        // displayedList is also assigned here on the filtering thread, before publishResults
        // assigns it again.
        filterResults.values = adapter.displayedList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast requires values to be an ArrayList. It is whatever displayedList held after
        // filtering.
        adapter.displayedList = (ArrayList<ClsFTWCheckFatigue>) results.values;
        adapter.notifyDataSetChanged();
    }
}
