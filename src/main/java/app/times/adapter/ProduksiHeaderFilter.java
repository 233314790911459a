/*
 * Narrows ProduksiHeaderAdapter's rows to items whose getProduksiKode contains the query, ignoring
 * case. performFiltering scans adapter.allItems and returns the full list for an empty query, or a
 * new list of matches otherwise. publishResults writes the result to adapter.displayedItems and
 * calls notifyDataSetChanged.
 */
package app.times.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;

import java.util.ArrayList;
import java.util.List;

public class ProduksiHeaderFilter extends Filter {

    private final ProduksiHeaderAdapter adapter;

    public ProduksiHeaderFilter(ProduksiHeaderAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        // The query must be non-null, because toString is called on it without a check.
        String filterPattern = charSequence.toString();

        List<ClsTimesVwProduksiHeader> resultItems;
        if (filterPattern.isEmpty()) {
            // performFiltering only builds the result on the filter's worker thread;
            // publishResults assigns it to displayedItems on the UI thread.
            resultItems = adapter.allItems;
        } else {
            List<ClsTimesVwProduksiHeader> filteredModelItems = new ArrayList<>();
            // For example, the query "p2" keeps codes "P20" and "xp2y" and drops "Q20". An item
            // whose code is empty or null is never added, because an empty code cannot contain a
            // non-empty query.
            for (ClsTimesVwProduksiHeader currentItem : adapter.allItems) {
                if (TextUtils.isEmpty(currentItem.getProduksiKode())) {
                    if (currentItem.getProduksiKode() != null
                            && currentItem.getProduksiKode().toLowerCase().contains(filterPattern 
                            .toLowerCase())) {
                        filteredModelItems.add(currentItem);
                    }
                } else if (currentItem.getProduksiKode().toLowerCase().contains(filterPattern 
                        .toLowerCase()) 
                        || 
                        currentItem.getProduksiKode().toLowerCase().contains(filterPattern 
                        .toLowerCase())) {
                    filteredModelItems.add(currentItem);
                }
            }
            resultItems = filteredModelItems;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = resultItems;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // For an empty query, this restores the original allItems object as displayedItems, so
        // both fields share one list again.
        adapter.displayedItems = (ArrayList<ClsTimesVwProduksiHeader>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
