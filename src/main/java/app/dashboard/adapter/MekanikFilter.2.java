package app.dashboard.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.quarotix.model.ClsDetailDashboardRedoMekanik;

import java.util.ArrayList;

/**
 * Case-insensitive filter over nrp, name and section for MekanikAdapter2.
 */
public class MekanikFilter extends Filter {

    private final MekanikAdapter2 adapter;

    MekanikFilter(MekanikAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence constraint) {
        ArrayList<ClsDetailDashboardRedoMekanik> filteredList = new ArrayList<>();

        String filterPattern = constraint.toString();

        if (filterPattern.isEmpty()) {
            adapter.displayedItems = adapter.allItems;
        } else {
            for (final ClsDetailDashboardRedoMekanik item : adapter.allItems) {
                // The outer condition decides nothing: both branches run the same three-field
                // test. A null name or section throws, and so does a null nrp in the inner test.
                if (TextUtils.isEmpty(item.getNrp()) || item.getNama().toLowerCase().contains(filterPattern.toLowerCase())
                        || item.getSect().toLowerCase().contains(filterPattern.toLowerCase())) {
                    if (item.getNrp().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getNama().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getSect().toLowerCase().contains(filterPattern.toLowerCase())
                    ) {
                        filteredList.add(item);
                    }
                } else {
                    if (item.getNrp().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getNama().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getSect().toLowerCase().contains(filterPattern.toLowerCase()))
                    {
                        filteredList.add(item);
                    }
                }
            }
            // Published once here and again by publishResults, which casts to ArrayList; an empty
            // query returns allItems as it is.
            adapter.displayedItems = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.displayedItems;
        return filterResults;

    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.displayedItems = (ArrayList<ClsDetailDashboardRedoMekanik>) results.values;
        adapter.notifyDataSetChanged();
    }
}
