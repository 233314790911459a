/*
 * Narrows CheckAdapter's rows to those matching a search text. performFiltering reads the
 * adapter's full list and builds the result without touching what is shown. publishResults then
 * swaps the result into adapter.items and refreshes the list.
 */
package app.facheck.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.facheck.model.ClsFacheckNeedCheck;

import java.util.ArrayList;
import java.util.List;

public class CheckFilter extends Filter {
    public final CheckAdapter adapter;

    public CheckFilter(CheckAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();

        List<ClsFacheckNeedCheck> result;
        if (charString.isEmpty()) {
            // An empty query returns the full list reference itself, not a copy, so after
            // publishing, items and allItems are the same list again.
            result = adapter.allItems;
        } else {
            ArrayList<ClsFacheckNeedCheck> filteredList = new ArrayList<>();
            for (ClsFacheckNeedCheck item : adapter.allItems) {
                // Keeps an item when the lowercased query occurs in its lowercased equipment
                // number, name or NRP; for example, query "ab" matches equipment number "AB12".
                // These fields must be non-null for toLowerCase.
                if (
                        !TextUtils.isEmpty(item.getNAMA()) && !TextUtils.isEmpty(item.getNAMA())
                                ? item.getEQUIP_NO().toLowerCase().contains(charString.toLowerCase())
                                || item.getNAMA().toLowerCase().contains(charString.toLowerCase())
                                || item.getNRP().toLowerCase().contains(charString.toLowerCase())
                                : item.getEQUIP_NO().toLowerCase().contains(charString.toLowerCase())
                                || item.getNAMA().toLowerCase().contains(charString.toLowerCase())
                                || item.getNRP().toLowerCase().contains(charString.toLowerCase())
                ) {
                    filteredList.add(item);
                }
            }
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        // performFiltering leaves adapter.items untouched off the main thread; publishResults
        // assigns it before notifying.
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // An empty query publishes allItems, so this cast also needs the list given to the
        // adapter's constructor to be an ArrayList.
        adapter.items = (ArrayList<ClsFacheckNeedCheck>) filterResults.values;
        // A full refresh is used because the whole list was replaced.
        adapter.notifyDataSetChanged();
    }
}
