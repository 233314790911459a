/*
 * Narrows NrpHeaderAdapter's rows to items whose NRP, getNama or unit contains the query, ignoring
 * case. performFiltering walks adapter.allItems on the filter's worker thread. It returns allItems
 * itself for an empty query, or a new list of matches otherwise. publishResults installs that list
 * as adapter.displayedItems and calls notifyDataSetChanged, so the two methods must run in that
 * order for the view to change.
 */
package app.times.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;

import java.util.ArrayList;
import java.util.List;

public class NrpHeaderFilter extends Filter {

    private final NrpHeaderAdapter adapter;

    public NrpHeaderFilter(NrpHeaderAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        // The query must be non-null, because toString is called on it without a check.
        String filterPattern = charSequence.toString();

        List<ClsTimesVwProduksiHeader> resultItems;
        if (filterPattern.isEmpty()) {
            resultItems = adapter.allItems;
        } else {
            List<ClsTimesVwProduksiHeader> filteredModelItems = new ArrayList<>();
            for (ClsTimesVwProduksiHeader currentItem : adapter.allItems) {
                // Both branches apply the same three-field test, so whether the production code is
                // empty does not change which items match. For example, the query "ali" matches
                // getNama "Ali" or unit "KALI1". getNrp, getNama and getUnit must all return
                // non-null values for every item, because toLowerCase is called on each.
                if (TextUtils.isEmpty(currentItem.getProduksiKode())) {
                    if (currentItem.getNrp().toLowerCase().contains(filterPattern 
                            .toLowerCase()) 
                            || 
                            currentItem.getNama().toLowerCase().contains(filterPattern 
                            .toLowerCase()) 
                            || 
                            currentItem.getUnit().toLowerCase().contains(filterPattern 
                            .toLowerCase())) {
                        filteredModelItems.add(currentItem);
                    }
                } else if (currentItem.getNrp().toLowerCase().contains(filterPattern 
                        .toLowerCase()) 
                        || 
                        currentItem.getNama().toLowerCase().contains(filterPattern 
                        .toLowerCase()) 
                        || 
                        currentItem.getUnit().toLowerCase().contains(filterPattern 
                        .toLowerCase())) {
                    filteredModelItems.add(currentItem);
                }
            }
            // displayedItems is assigned only in publishResults, which runs on the UI thread.
            resultItems = filteredModelItems;
        }

        // Both branches share this single FilterResults, and only its values field is filled.
        FilterResults filterResults = new FilterResults();
        filterResults.values = resultItems;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // For an empty query, this puts back the original allItems object, so displayedItems and
        // allItems share one list again.
        adapter.displayedItems = (ArrayList<ClsTimesVwProduksiHeader>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
