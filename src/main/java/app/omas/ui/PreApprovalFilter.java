/*
 * Search filter for PreApprovalPickAdapter. performFiltering scans the adapter's items for a
 * case-insensitive substring of the nrp or name. publishResults assigns the result to
 * filteredItems and refreshes the list. items is left untouched, so every search starts from the
 * full list, and an empty query returns items itself.
 */
package app.omas.ui;

import android.widget.Filter;

import com.calnovik.omas.model.ClsPocketPageIjin;

import java.util.ArrayList;
import java.util.List;

public class PreApprovalFilter extends Filter {

    public final PreApprovalPickAdapter adapter;

    public PreApprovalFilter(PreApprovalPickAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String filterString = constraint.toString();
        List<ClsPocketPageIjin> result;
        if (filterString.isEmpty()) {
            result = adapter.items;
        } else {
            List<ClsPocketPageIjin> tempList = new ArrayList<>();
            for (ClsPocketPageIjin catName : adapter.items) {
                // A null nrp or name is not matched, so the other field is still checked.
                try {
                    // For the query "12", an item with nrp "A123" matches through nrp even if its
                    // name is null. An exception while testing one item skips only that item.
                    if ((catName.getNrp() != null && catName.getNrp().toLowerCase().contains(filterString.toLowerCase())) ||
                            (catName.getName() != null && catName.getName().toLowerCase().contains(filterString.toLowerCase()))) {
                        tempList.add(catName);
                    }
                } catch (Exception exception) {
                }
            }

            result = tempList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast holds for a non-empty query, whose result is built as an ArrayList. An empty
        // query relies on items being an ArrayList.
        adapter.filteredItems = (ArrayList<ClsPocketPageIjin>)results.values;
        adapter.notifyDataSetChanged();
    }
}
