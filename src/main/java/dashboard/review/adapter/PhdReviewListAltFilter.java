/*
 * Narrows a PhdReviewListAltAdapter's records by a text query. Android runs performFiltering off
 * the main thread; it builds a match list from adapter.allItems. publishResults then runs on the
 * main thread, assigns that result to adapter.items and redraws the rows. An empty query returns
 * allItems itself, which restores the full list.
 */
package dashboard.review.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;

import java.util.ArrayList;

public class PhdReviewListAltFilter extends Filter {

    private final PhdReviewListAltAdapter adapter;

    public PhdReviewListAltFilter(PhdReviewListAltAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        // constraint must not be null, because toString is called on it directly.
        String charString = constraint.toString();
        Object filtered;
        if (charString.isEmpty()) {
            filtered = adapter.allItems;
        } else {
            ArrayList<ClsDashboardReviewMtbu> filteredList = new ArrayList<>();
            for (ClsDashboardReviewMtbu s : adapter.allItems) {
                // A record with a null or empty dept code is matched on its date alone, which
                // keeps toLowerCase from being called on a null. For example, the query "A1" keeps
                // a record whose dept code is "xa12", because both sides are lowercased before
                // contains.
                if (TextUtils.isEmpty(s.getDept_code())) {
                    if (s.getTanggal().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(s);
                    }
                } else if (s.getDept_code().toLowerCase().contains(charString.toLowerCase()) || s.getTanggal().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(s);
                }
            }
            // The result is a fresh list, and allItems keeps the full data for the next query.
            filtered = filteredList;
        }

        Filter.FilterResults results = new Filter.FilterResults();
        results.values = filtered;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // The cast requires an ArrayList. A non-empty query always produces one, but an empty
        // query passes allItems through, so the constructor's list must also be an ArrayList.
        adapter.items = (ArrayList<ClsDashboardReviewMtbu>) results.values;
        adapter.notifyDataSetChanged();
    }
}
