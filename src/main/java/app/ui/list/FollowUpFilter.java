/*
 * Narrows FollowUpPrediksiAdapter's rows with a case-insensitive substring match, always scanning
 * originalItems so that each query starts from the full list. An empty query restores
 * originalItems. Both performFiltering and publishResults assign adapter.items, and the
 * notifyDataSetChanged call in publishResults is what redraws the list.
 */
package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;

import java.util.ArrayList;

public class FollowUpFilter extends Filter {

    private final FollowUpPrediksiAdapter adapter;

    public FollowUpFilter(final FollowUpPrediksiAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        String query = constraint.toString();

        // An empty query skips matching entirely and hands back the unfiltered list.
        if (query.isEmpty()) {
            adapter.items = adapter.originalItems;
        } else {

            ArrayList<ClsFTWFollowUpPrediksiFatigue> filteredList = new ArrayList<>();
            for (ClsFTWFollowUpPrediksiFatigue itm : adapter.originalItems) {
                // search by nrp or nama
                    if (TextUtils.isEmpty(itm.getNrp())) {
                        if (itm.getNama().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(itm);
                        }
                    } else {
                        // Matches on either field; for example, the query "12" keeps a row whose
                        // NRP is "A123" even when its name has no digits.
                        if (itm.getNrp().toLowerCase().contains(query.toLowerCase())||itm.getNama().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(itm);
                        }
                    }
            }

            adapter.items = filteredList;

        }

        // The results carry the same list object that was just stored in adapter.items.
        results.values = adapter.items;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<ClsFTWFollowUpPrediksiFatigue>) results.values;
        adapter.notifyDataSetChanged();
    }
}
