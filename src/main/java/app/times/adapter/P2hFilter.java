/*
 * Filters a P2hListAdapter's rows by NRP. performFiltering searches adapter.allItems, so each
 * search starts again from the full list and not from the last result. It keeps items whose NRP
 * contains the keyword, ignoring case. publishResults installs the matches as the adapter's items
 * and redraws. An empty keyword restores allItems itself.
 */
package app.times.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.times.model.ClsTimesP2H;

import java.util.ArrayList;
import java.util.List;

public class P2hFilter extends Filter {
    public final P2hListAdapter adapter;

    public P2hFilter(P2hListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String keyword = charSequence.toString();
        FilterResults filterResults = new FilterResults();

        if (keyword.isEmpty()) {
            filterResults.values = adapter.allItems;
        } else {
            List<ClsTimesP2H> filteredList = new ArrayList<>();
            for (ClsTimesP2H item : adapter.allItems) {

                // Items whose NRP is null or empty never match a non-empty keyword.
                if (!TextUtils.isEmpty(item.getNrp())) {
                    if (item.getNrp().toLowerCase().contains(keyword.toLowerCase())) {
                        filteredList.add(item);
                    }
                } else {
                    if (item.getNrp() != null && item.getNrp().toLowerCase().contains(keyword.toLowerCase())) {
                        filteredList.add(item);
                    }
                }

            }
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The result replaces items by reference, so allItems keeps the full set for later
        // searches.
        adapter.items = (ArrayList) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
