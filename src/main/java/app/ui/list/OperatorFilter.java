/*
 * Searches operator settings by operator or unit text, case-insensitively, for
 * OperatorSettingAdapter. performFiltering reads the adapter's sourceItems and builds a result.
 * publishResults stores that result in visibleItems and refreshes the list, so the adapter's full
 * list is never altered.
 */
package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsSettingOperatorPrimary;

import java.util.ArrayList;

/**
 * Filter for OperatorSettingAdapter; publishResults sets the adapter's visible list.
 */
public class OperatorFilter extends Filter {

    public final OperatorSettingAdapter adapter;

    public OperatorFilter(OperatorSettingAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * An empty query publishes sourceItems itself. Any other query gets a new list of the entries
     * whose text contains the query, with both sides lowercased.
     */
    @Override public FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString();
        Object filtered;
        // filter the list item data based on the search text
        if (query.isEmpty()) {
            filtered = adapter.sourceItems;
        }
        else {
            ArrayList<ClsSettingOperatorPrimary> resultList = new ArrayList<>();
            for (ClsSettingOperatorPrimary summary : adapter.sourceItems) {
                // With either field missing, only the present field is matched.
                if (!TextUtils.isEmpty(summary.getOperator()) && !TextUtils.isEmpty(summary.getUnit())) {

                    if (summary.getOperator().toLowerCase().contains(query.toLowerCase())
                            || summary.getUnit().toLowerCase().contains(query.toLowerCase())) {

                        resultList.add(summary);
                    }
                } else {
                    // Example: an entry with operator "ab12" and an empty unit is kept for query
                    // "B1", since "b1" occurs in "ab12". An entry with both fields empty is never
                    // kept for a non-empty query.
                    if ((!TextUtils.isEmpty(summary.getOperator()) && summary.getOperator().toLowerCase().contains(query.toLowerCase()))
                            || (!TextUtils.isEmpty(summary.getUnit()) && summary.getUnit().toLowerCase().contains(query.toLowerCase()))) {

                        resultList.add(summary);
                    }
                }
            }
            filtered = resultList;
        }
        // assign the filter result to be published
        FilterResults results = new FilterResults();
        results.values = filtered;

        return results;
    }

    /**
     * Runs on the UI thread, so visibleItems is swapped and notifyDataSetChanged is called there.
     */
    @Override public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.visibleItems = (ArrayList<ClsSettingOperatorPrimary>) results.values;
        adapter.notifyDataSetChanged();
    }
}
