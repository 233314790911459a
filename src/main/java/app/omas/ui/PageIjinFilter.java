/*
 * Text search for PageIjinAdapter. Filter runs performFiltering off the UI thread, and it scans
 * the adapter's allItems for a case-insensitive substring match. publishResults then runs on the
 * UI thread, swaps the result into displayedItems and refreshes the list. An empty query returns
 * allItems itself, which brings back the full list.
 */
package app.omas.ui;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.omas.model.ClsPocketPageIjin;

import java.util.ArrayList;
import java.util.List;

public class PageIjinFilter extends Filter {

    public final PageIjinAdapter adapter;

    public PageIjinFilter(PageIjinAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint would throw here, because toString is called without a check.
        String filterPattern = constraint.toString();
        List<ClsPocketPageIjin> result;
        if (filterPattern.isEmpty()) {
            result = adapter.allItems;
        } else {
            List<ClsPocketPageIjin> suggestions = new ArrayList<>();
            for (ClsPocketPageIjin item : adapter.allItems) {
                // The else branch skips an empty or null nrp and tests the remaining fields.
                if (!TextUtils.isEmpty(item.getNrp())) {
                    // An item matches when the query appears in nrp, nama, departemen, detail or
                    // keterangan, ignoring case. For example, the query "hr" matches a departemen
                    // of "HR". nama, departemen, detail and keterangan are read without null
                    // checks, so each must be non-null for the scan to finish.
                    if (item.getNrp().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getNama().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getDepartemen().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getDetail().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getKeterangan().toLowerCase().contains(filterPattern.toLowerCase())
                    ) {
                        suggestions.add(item);
                    }
                } else {
                    if (item.getNama().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getDepartemen().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getDetail().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getKeterangan().toLowerCase().contains(filterPattern.toLowerCase())
                    ) {
                        suggestions.add(item);
                    }
                }
            }
            // The adapter's list is assigned only in publishResults, on the UI thread.
            result = suggestions;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast holds for a non-empty query, because that result is built as an ArrayList. For
        // an empty query it holds only if allItems is an ArrayList.
        adapter.displayedItems = (ArrayList<ClsPocketPageIjin>) results.values;
        // A full refresh rebinds every visible row, and each row gets a listener for its new
        // position.
        adapter.notifyDataSetChanged();
    }
}
