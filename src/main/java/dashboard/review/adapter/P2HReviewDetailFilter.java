/*
 * Filters the rows of a P2HReviewDetailAdapter by a search text, matching it against each row's
 * NRP and name without regard to case. performFiltering builds the result from adapter.allItems on
 * the Filter's worker thread. publishResults then installs that result as adapter.items on the
 * main thread and redraws the list.
 */
package dashboard.review.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.phd.model.ClsP2HDashboardReviewMtbu;

import java.util.ArrayList;

/**
 * Function : Filter for P2H DashBoard MTBU detail
 */

public class P2HReviewDetailFilter extends Filter {
    /**
     * The adapter whose allItems are searched and whose items are replaced.
     */
    public final P2HReviewDetailAdapter adapter;

    public P2HReviewDetailFilter(P2HReviewDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {

        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();

        // An empty text returns allItems itself rather than a copy, so every row shows again.
        if (charString.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            ArrayList<ClsP2HDashboardReviewMtbu> filteredList = new ArrayList<>();

            for (ClsP2HDashboardReviewMtbu model : adapter.allItems) {

                // TextUtils.isEmpty covers both a null and an empty NRP, so such rows are matched
                // on name alone and toLowerCase is never called on a null NRP. Example: the text
                // "UD" keeps a row named "Budi" that has no NRP.
                if(TextUtils.isEmpty(model.getNrp())) {
                    if (model.getNama().toLowerCase().contains(charString.toLowerCase())){
                        filteredList.add(model);
                    }
                } else {
                    if (model.getNrp().toLowerCase().contains(charString.toLowerCase()) ||
                            model.getNama().toLowerCase().contains(charString.toLowerCase())) {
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
        // When the text was empty, allItems is passed through unchanged, so this cast needs
        // allItems to be an ArrayList.
        adapter.items = (ArrayList<ClsP2HDashboardReviewMtbu>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
