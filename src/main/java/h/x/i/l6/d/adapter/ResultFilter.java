/*
 * Narrows a ResultAdapter's rows by name. performFiltering builds the match list from the
 * adapter's originalItems, and publishResults then installs that list as the adapter's items and
 * redraws every row.
 */
package h.x.i.l6.d.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.table.phd.phdTransToday;

import java.util.ArrayList;

public class ResultFilter extends Filter{
    private final ResultAdapter adapter;

    public ResultFilter(ResultAdapter adapter){
        super();
        this.adapter = adapter;
    }
    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        FilterResults filterResults = new FilterResults();
        String charString = charSequence.toString();
        // An empty query hands back the original list itself, so clearing the search restores
        // every row.
        if (charString.isEmpty()) {
            filterResults.values = adapter.originalItems;
        } else {
            ArrayList<phdTransToday> filteredList = new ArrayList<>();
            for (phdTransToday row : adapter.originalItems) {
                if (TextUtils.isEmpty(row.getName())){
                    // a row without a name never matches a non-empty query
                    continue;
                }else{
                    // Case-insensitive substring match: the query "and" keeps a row named "Andi".
                    if (row.getName().toLowerCase().contains(charString.toLowerCase()) ) {
                        filteredList.add(row);
                    }
                }
            }
            // Items is assigned only in publishResults, on the UI thread.
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Android's Filter calls this on the UI thread. Whole-list notification is used because
        // rows can both appear and disappear.
        adapter.items = (ArrayList<phdTransToday>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
