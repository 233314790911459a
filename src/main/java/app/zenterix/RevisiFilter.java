/*
 * Filters a RevisiAdapter's records by whether their ta_date contains the typed text, ignoring
 * case. performFiltering builds the matches from allItems, or returns allItems itself for empty
 * text. publishResults then installs the result as the adapter's visible items and refreshes the
 * list.
 */
package app.zenterix;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.impage.model.ClsPageATRList;

import java.util.ArrayList;
import java.util.List;

public class RevisiFilter extends Filter {
    public final RevisiAdapter adapter;

    public RevisiFilter(RevisiAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        // The constraint must not be null, since toString is called on it directly.
        final String prefix = constraint.toString();

        final Object lResult;
        if (prefix.isEmpty()) {
            // Empty text restores the full list as the same object, not a copy.
            lResult = adapter.allItems;
        } else {
            // new filtered Arraylist
            final List<ClsPageATRList> lFilteredItems = new ArrayList<>();
            // For example, with the text "jan", a date text containing "JAN" matches, while one
            // containing only "FEB" does not.
            for (ClsPageATRList item : adapter.allItems) {
                // This branch runs only for an empty or null date; a null date is skipped before
                // toLowerCase.
                if (android.text.TextUtils.isEmpty(item.getTa_date())) {
                    if (item.getTa_date() != null && item.getTa_date().toLowerCase().contains(prefix.toLowerCase())) {
                        lFilteredItems.add(item);
                    }
                } else if (item.getTa_date().toLowerCase().contains(prefix.toLowerCase()) || item.getTa_date().toLowerCase().contains(prefix.toLowerCase())) {
                    lFilteredItems.add(item);
                } else if (item.getTa_date().toLowerCase().contains(prefix.toLowerCase())) {
                    lFilteredItems.add(item);

                }
            }
            // Visible list is replaced only in publishResults.
            lResult = lFilteredItems;
        }

        final FilterResults filterResults = new FilterResults();
        filterResults.values = lResult;
        return filterResults;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void publishResults(CharSequence constraint, FilterResults r) {
        // Notify the List with the new filtered values
        adapter.items = (ArrayList<ClsPageATRList>) r.values;
        // Refreshes every row; no finer-grained change notice is sent.
        adapter.notifyDataSetChanged();
    }
}
