/*
 * Filters a PHDReviewAdapter's rows by a search text, keeping each row whose dept code or date
 * contains the text, ignoring case. performFiltering builds the result from adapter.allItems on
 * the Filter's worker thread. publishResults then makes it adapter.items and notifies the adapter
 * on the main thread.
 */
package dashboard.review.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;

import java.util.ArrayList;

/**
 * Function : Filter for PHD DashBoard MTBU
 */

public class PHDReviewFilter extends Filter {
    /**
     * The adapter whose allItems are searched and whose items are replaced.
     */
    public final PHDReviewAdapter adapter;

    public PHDReviewFilter(PHDReviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {

        String charString = constraint.toString();
        Object resultItems;

        // An empty text selects allItems itself, which shows every row again.
        if (charString.isEmpty()) {
            resultItems = adapter.allItems;
        } else {
            ArrayList<ClsDashboardReviewMtbu> filteredList = new ArrayList<>();

            for (ClsDashboardReviewMtbu model : adapter.allItems) {
                // A null or empty dept code is never lower-cased; such rows match on date only.
                // Example: the text "ab" keeps a row with dept code "XAB", while a row with no
                // dept code needs "ab" in its date.
                if(TextUtils.isEmpty(model.getDept_code())) {
                    if (model.getTanggal().toLowerCase().contains(charString.toLowerCase())){
                        filteredList.add(model);
                    }
                }
                else {
                    if (model.getDept_code().toLowerCase().contains(charString.toLowerCase()) ||
                            model.getTanggal().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(model);
                    }
                }
            }

            resultItems = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = resultItems;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // An empty text passes allItems through unchanged, so this cast needs allItems to be an
        // ArrayList.
        adapter.items = (ArrayList<ClsDashboardReviewMtbu>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
