/*
 * Filters a HistoryAdapter's rows by a case-insensitive substring of the form number or the
 * description. Android's Filter runs performFiltering off the main thread and then runs
 * publishResults on it, which replaces the adapter's filteredItems and refreshes the list.
 */
package app.declaration.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.onepama.brcb.gardanor.model.ClsListHistory;

import java.util.ArrayList;
import java.util.List;

public class HistoryFilter extends Filter {

    public final HistoryAdapter adapter;

    public HistoryFilter(HistoryAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<ClsListHistory> result;
        // An empty query hands back the adapter's own items list, not a copy.
        if (charString.isEmpty()) {
            result = adapter.items;
        } else {
            ArrayList<ClsListHistory> filteredList = new ArrayList<>();
            for (ClsListHistory item : adapter.items) {
                if (!TextUtils.isEmpty(item.getNo_form())) {
                    // Example: query "Ab" matches form number "X-AB1" because both sides are
                    // lowercased; getKeterangan must not return null for any item that reaches
                    // this check.
                    if (item.getNo_form().toLowerCase().contains(charString.toLowerCase()) || item.getKeterangan().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(item);
                    }
                } else {
                    if ((item.getNo_form() != null && item.getNo_form().toLowerCase().contains(charString.toLowerCase())) || item.getKeterangan().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
            }
            result = filteredList;
        }
        FilterResults filteredResults = new FilterResults();
        filteredResults.values = result;
        return filteredResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults results) {
        // The cast needs adapter.items to be an ArrayList, because an empty query passes that list
        // through unchanged.
        adapter.filteredItems = (ArrayList<ClsListHistory>) results.values;
        adapter.notifyDataSetChanged();
    }
}
