/*
 * Narrows a PhdReviewMainAdapter's records by text. Android runs performFiltering on a background
 * thread; it collects from adapter.allItems each record whose dept code or date contains the
 * query, ignoring case. publishResults swaps the result into adapter.items and redraws the rows,
 * and an empty query restores allItems.
 */
package dashboard.review.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;

import java.util.ArrayList;

public class PhdReviewMainFilter extends Filter {

    private final PhdReviewMainAdapter adapter;

    public PhdReviewMainFilter(PhdReviewMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        // constraint is dereferenced directly, so the caller must pass a non-null query.
        String charString = constraint.toString();
        Object filtered;
        if (charString.isEmpty()) {
            // The empty query returns allItems by reference, with no copy made.
            filtered = adapter.allItems;
        } else {
            ArrayList<ClsDashboardReviewMtbu> filteredList = new ArrayList<>();
            for (ClsDashboardReviewMtbu s : adapter.allItems) {
                // Records with a null or empty dept code are checked on the date only, so
                // toLowerCase is never called on a missing code. getTanggal must not be null in
                // either branch.
                if (TextUtils.isEmpty(s.getDept_code())) {
                    if (s.getTanggal().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(s);
                    }
                } else if (s.getDept_code().toLowerCase().contains(charString.toLowerCase()) || s.getTanggal().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(s);
                }
            }
            // items is assigned only in publishResults, on the main thread.
            filtered = filteredList;
        }

        Filter.FilterResults results = new Filter.FilterResults();
        results.values = filtered;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // The cast requires an ArrayList. A non-empty query always produces one, while an empty
        // query passes allItems through, so the list given to the adapter must also be an
        // ArrayList.
        adapter.items = (ArrayList<ClsDashboardReviewMtbu>) results.values;
        adapter.notifyDataSetChanged();
    }
}
