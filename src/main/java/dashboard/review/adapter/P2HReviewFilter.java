/*
 * Filters a P2HReviewAdapter's rows by a search text, keeping each row whose company or date
 * contains the text, ignoring case. The Filter framework passes the text to performFiltering.
 * publishResults then makes the result adapter.items and notifies the adapter, so getItemCount,
 * binding and the click listener all see the new list.
 */
package dashboard.review.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.phd.model.ClsP2HDashboardReviewMtbu;

import java.util.ArrayList;

/**
 * Function : Filter for P2H DashBoard MTBU
 */

public class P2HReviewFilter extends Filter {
    /**
     * The adapter whose allItems are searched and whose items are replaced.
     */
    public final P2HReviewAdapter adapter;

    public P2HReviewFilter(P2HReviewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Runs on the filter's worker thread and leaves adapter.items to be assigned by publishResults
     * on the main thread.
     */
    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {

        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();

        // An empty text hands back allItems itself, which restores the full list.
        if (charString.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            ArrayList<ClsP2HDashboardReviewMtbu> filteredList = new ArrayList<>();

            for (ClsP2HDashboardReviewMtbu model : adapter.allItems) {
                // A null or empty company is never lower-cased; such rows are matched on their
                // date only. Example: the text "ab" keeps a row whose company is "Abc", but a row
                // with no company only if its date contains "ab".
                if(TextUtils.isEmpty(model.getCompany())) {
                    if (model.getTanggal().toLowerCase().contains(charString.toLowerCase())){
                        filteredList.add(model);
                    }
                }
                else {
                    if (model.getCompany().toLowerCase().contains(charString.toLowerCase()) ||
                            model.getTanggal().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(model);
                    }
                }
            }

            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // For an empty text this is allItems passed straight through, so the cast needs allItems
        // to be an ArrayList.
        adapter.items = (ArrayList<ClsP2HDashboardReviewMtbu>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
