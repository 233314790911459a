package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsFTWFollowUpPrediksiBandara;

import java.util.ArrayList;

/**
 * Filters follow-ups by NRP or name, ignoring case. A null constraint throws.
 */
public class FollowUpFilter  extends Filter {
    private final FollowUpAdapter adapter;

    public FollowUpFilter(FollowUpAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        String query = constraint.toString();

        if (query.isEmpty()) {
            adapter.visibleItems = adapter.originalItems;
        }

        else {

            ArrayList<ClsFTWFollowUpPrediksiBandara> filteredItems = new ArrayList<>();

            for (ClsFTWFollowUpPrediksiBandara item : adapter.originalItems) {

                // With no NRP, only the name is matched. A null name throws in either branch.
                if (TextUtils.isEmpty(item.getNrp())) {

                    if (item.getNama().toLowerCase().contains(query.toLowerCase())) {
                        filteredItems.add(item);
                    }
                }

                else {

                    if (item.getNrp().toLowerCase().contains(query.toLowerCase())
                            || item.getNama().toLowerCase().contains(query.toLowerCase())) {
                        filteredItems.add(item);
                    }
                }
            }

            adapter.visibleItems = filteredItems;
        }

    FilterResults filterResults = new FilterResults();
        filterResults.values=adapter.visibleItems;

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {

        // The ArrayList cast fails when an empty query returns an originalItems list of another
        // List type.
        adapter.visibleItems = (ArrayList<ClsFTWFollowUpPrediksiBandara>) results.values;
        adapter.notifyDataSetChanged();
    }
}
