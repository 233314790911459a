/*
 * Runs a case-insensitive text search over MekanikListAdapter's full mechanic list, matching on
 * name or NRP. performFiltering reads adapter.allItems and builds a new list of matches, or hands
 * back allItems itself for an empty query. publishResults then stores that list as
 * adapter.filteredItems and triggers a redraw.
 */
package app.dashboard.adapter;

import android.widget.Filter;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanik;

import java.util.ArrayList;
import java.util.List;

public class MekanikListFilter extends Filter {
    public final MekanikListAdapter adapter;

    public MekanikListFilter(MekanikListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // A null query throws NullPointerException here.
        String sql = charSequence.toString();
        List<ClsListMekanik> result;
        if (sql.isEmpty()) {
            result = adapter.allItems;
        } else {
            List<ClsListMekanik> filteredList = new ArrayList<>();
            for (ClsListMekanik item : adapter.allItems) {
                // Query and fields are both lowercased, so "ab" matches an NRP "xAB1". A null name
                // or NRP throws NullPointerException. The else-if repeats the same test, so each
                // item is added at most once.
                if (item.getNama().toLowerCase()
                        .contains(sql.toLowerCase())||item.getNrp().toLowerCase()
                        .contains(sql.toLowerCase())) {
                    filteredList.add(item);
                }
                else if (item.getNama().toLowerCase()
                        .contains(sql.toLowerCase())||item.getNrp().toLowerCase()
                        .contains(sql.toLowerCase())) {
                    filteredList.add(item);
                }

            }

            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The adapter is updated here on the UI thread before redrawing.
        adapter.filteredItems = (ArrayList<ClsListMekanik>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
