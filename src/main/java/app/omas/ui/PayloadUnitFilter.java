package app.omas.ui;

import android.widget.Filter;

import com.calnovik.omas.model.ClsPayload;

import java.util.ArrayList;
import java.util.List;

/**
 * Narrows the adapter's list by a case-insensitive substring match on unit. It returns the
 * result, and publishResults writes it to adapter.items.
 */
public class PayloadUnitFilter extends Filter {
    /*=====================================  FIELD  ======================================================*/

    public final PayloadUnitAdapter adapter;

    /*===================================  CONSTRUCTOR  ==================================================*/

    public PayloadUnitFilter(PayloadUnitAdapter adapter) {
        this.adapter = adapter;
    }

    /*===================================  PUBLIC METHOD  ================================================*/

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint would throw here. An empty one restores the full list.
        String filterPattern = constraint.toString();
        List<ClsPayload> result;
        if(filterPattern.isEmpty()) {
            result = adapter.allItems;
        } else {
            List<ClsPayload> filtered = new ArrayList<ClsPayload>();

            for (ClsPayload item : adapter.allItems) {
                // For example, the pattern "ex" matches the units "EX123" and "dex".
                if (item.getUnit().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filtered.add(item);
                }
            }

            // performFiltering runs off the main thread, so adapter.items is assigned only in
            // publishResults, right before notifyDataSetChanged.
            result = filtered;
        }

        FilterResults results = new FilterResults();
        results.values = result;
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast holds for the filtered case, which builds an ArrayList. In the empty case it
        // holds only if allItems is itself an ArrayList.
        adapter.items = (ArrayList<ClsPayload>) filterResults.values;
        adapter.notifyDataSetChanged();
    }

    /*===================================  END CLASS  ====================================================*/
}
