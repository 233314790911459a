/*
 * Narrows a TimesP2hLocalAdapter's allItems to records whose NRP contains the query, ignoring
 * case. It publishes the result into the adapter's visibleItems and asks the adapter to redraw.
 * Records with a null or empty NRP never match a non-empty query.
 */
package app.times.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_times_p2h;

import java.util.ArrayList;

public class TimesP2hLocalFilter extends Filter {

    public final TimesP2hLocalAdapter adapter;

    public TimesP2hLocalFilter(TimesP2hLocalAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();

        // An empty query yields allItems itself, so publishing it makes visibleItems and allItems
        // the same list again.
        if(charString.isEmpty()) {
            filterResults.values = adapter.allItems;
        }
        else {
            ArrayList<tbl_times_p2h> filteredList = new ArrayList<>();
            for(tbl_times_p2h itemslist : adapter.allItems) {
                if(TextUtils.isEmpty(itemslist.getNrp())) {
                    // no NRP to match against
                    continue;
                }
                if (itemslist.getNrp().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(itemslist);
                }
            }

            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Runs on the main thread; for the empty-query case the ArrayList cast needs allItems to
        // be an ArrayList.
        adapter.visibleItems = (ArrayList<tbl_times_p2h>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
