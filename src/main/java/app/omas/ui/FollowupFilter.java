/*
 * Search filter for FollowupFatigueAdapter. performFiltering builds a list of matching records
 * from the adapter's allItems. publishResults then makes that list the adapter's items and
 * redraws. Matching is a case-insensitive substring test.
 */
package app.omas.ui;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.omas.model.ClsFollupFatigueNonOpa;

import java.util.ArrayList;
import java.util.List;

public class FollowupFilter extends Filter {
    public final FollowupFatigueAdapter adapter;

    public FollowupFilter(FollowupFatigueAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here. An empty one returns allItems itself, so items becomes
        // the same list object as the source.
        String content = constraint.toString();
        List<ClsFollupFatigueNonOpa> result;

        if (content.isEmpty()) {
            result = adapter.allItems;
        } else {
            List<ClsFollupFatigueNonOpa> filtered = new ArrayList<>();

            for (ClsFollupFatigueNonOpa item : adapter.allItems) {
                // Rows with an NRP match on NRP or name; rows without one match on reason or
                // status. A null field does not match.
                if (!TextUtils.isEmpty(item.getNrp())) {
                    // For example, the query "ab" keeps a row whose NRP is "123" only if its name
                    // contains "ab" in any case, such as "Abdul".
                    if (item.getNrp().toLowerCase().contains(content.toLowerCase())
                            || (item.getNama() != null && item.getNama().toLowerCase().contains(content.toLowerCase()))) {
                        filtered.add(item);
                    }

                } else {
                    if ((item.getAlasan_wo() != null && item.getAlasan_wo().toLowerCase().contains(content.toLowerCase()))
                            || (item.getStatus() != null && item.getStatus().toLowerCase().contains(content.toLowerCase()))) {
                        filtered.add(item);
                    }
                }
            }
            // Items is reassigned only in publishResults, which runs on the UI thread.
            result = filtered;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast holds for filtered results, which are built as ArrayList above. On an empty
        // query the value is allItems, whose list type comes from the adapter's caller.
        adapter.items = (ArrayList<ClsFollupFatigueNonOpa>) results.values;
        adapter.notifyDataSetChanged();
    }
}
