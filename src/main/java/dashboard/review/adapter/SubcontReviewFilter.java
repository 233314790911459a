/*
 * Narrows a SubcontReviewAdapter's records by a text query. performFiltering, which Android runs
 * off the main thread, keeps each record in adapter.allItems whose dept code or date contains the
 * query, ignoring case. publishResults assigns the result to adapter.items and redraws the rows.
 * An empty query returns allItems unchanged.
 */
package dashboard.review.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;

import java.util.ArrayList;

public class SubcontReviewFilter extends Filter {

    private final SubcontReviewAdapter adapter;

    public SubcontReviewFilter(SubcontReviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here, because toString is called on it without a check.
        String charString = constraint.toString();
        Filter.FilterResults results = new Filter.FilterResults();
        if (charString.isEmpty()) {
            // The result is set directly in each branch. For an empty query it is the adapter's
            // full list, not a copy.
            results.values = adapter.allItems;
        } else {
            ArrayList<ClsDashboardReviewMtbu> filteredList = new ArrayList<>();
            for (ClsDashboardReviewMtbu s : adapter.allItems) {
                // With no dept code, only the date is searched. For example, the query "05" keeps
                // a record dated "2024-05-01" whose dept code is empty.
                if (TextUtils.isEmpty(s.getDept_code())) {
                    if (s.getTanggal().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(s);
                    }
                } else if (s.getDept_code().toLowerCase().contains(charString.toLowerCase()) || s.getTanggal().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(s);
                }
            }
            results.values = filteredList;
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // The cast requires an ArrayList. A non-empty query always builds one, but an empty query
        // passes allItems through, so the adapter's original list must also be an ArrayList.
        adapter.items = (ArrayList<ClsDashboardReviewMtbu>) results.values;
        adapter.notifyDataSetChanged();
    }
}
