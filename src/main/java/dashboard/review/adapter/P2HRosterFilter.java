/*
 * Filters a P2HRosterAdapter's rows by a search text, without regard to case. It keeps rows whose
 * NRP or name contains the text, or, when the name is empty, rows whose NRP or company contains
 * it. performFiltering wraps the chosen list in a FilterResults on the worker thread.
 * publishResults then assigns it to adapter.items and notifies the adapter on the main thread.
 */
package dashboard.review.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.phd.model.ClsP2HDashboardReviewMtbu;

import java.util.ArrayList;

/**
 * Function : Filter for P2H DashBoard MTBU
 */

public class P2HRosterFilter extends Filter {
    /**
     * The adapter whose allItems are searched and whose items are replaced.
     */
    public final P2HRosterAdapter adapter;

    public P2HRosterFilter(P2HRosterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {

        String charString = constraint.toString();
        Object result;

        if (charString.isEmpty()) {
            // An empty text selects allItems itself, which restores every row.
            result = adapter.allItems;
        } else {
            ArrayList<ClsP2HDashboardReviewMtbu> filteredList = new ArrayList<>();

            for (ClsP2HDashboardReviewMtbu model : adapter.allItems) {
                // With a null or empty name, company is searched in its place, so a row with no
                // name can still be found. Example: the text "xy" keeps a nameless row whose
                // company is "XYZ". NRP is lower-cased in both branches, so every row needs a
                // non-null NRP.
                if(TextUtils.isEmpty(model.getNama())) {
                    if (model.getNrp().toLowerCase().contains(charString.toLowerCase()) ||
                            model.getCompany().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(model);
                    }
                }
                else {
                    if (model.getNrp().toLowerCase().contains(charString.toLowerCase()) ||
                            model.getNama().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(model);
                    }
                }
            }

            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // An empty text passes allItems through unchanged, so this cast needs allItems to be an
        // ArrayList.
        adapter.items = (ArrayList<ClsP2HDashboardReviewMtbu>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
