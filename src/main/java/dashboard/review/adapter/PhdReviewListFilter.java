/*
 * Narrows a PhdReviewListAdapter's records by a case-insensitive substring query on dept code or
 * date. Android calls performFiltering off the main thread to build the result from
 * adapter.allItems. publishResults then runs on the main thread, assigns the result to
 * adapter.items and calls notifyDataSetChanged.
 */
package dashboard.review.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;

import java.util.ArrayList;

public class PhdReviewListFilter extends Filter {

    private final PhdReviewListAdapter adapter;

    public PhdReviewListFilter(PhdReviewListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        // toString is called on constraint without a check, so a null query throws.
        String charString = constraint.toString();
        Object filtered;
        if (charString.isEmpty()) {
            // An empty query returns the unfiltered list itself, not a copy.
            filtered = adapter.allItems;
        } else {
            ArrayList<ClsDashboardReviewMtbu> filteredList = new ArrayList<>();
            for (ClsDashboardReviewMtbu s : adapter.allItems) {
                // When the dept code is null or empty, only the date is compared. For example,
                // with dept code "" and date "2024-03-05", the query "03" matches.
                if (TextUtils.isEmpty(s.getDept_code())) {
                    if (s.getTanggal().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(s);
                    }
                } else if (s.getDept_code().toLowerCase().contains(charString.toLowerCase()) || s.getTanggal().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(s);
                }
            }
            filtered = filteredList;
        }

        Filter.FilterResults results = new Filter.FilterResults();
        results.values = filtered;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // The cast requires an ArrayList. Every non-empty query produces one, but an empty query
        // hands back allItems, so the constructor's list must also be an ArrayList.
        adapter.items = (ArrayList<ClsDashboardReviewMtbu>) results.values;
        adapter.notifyDataSetChanged();
    }
}
