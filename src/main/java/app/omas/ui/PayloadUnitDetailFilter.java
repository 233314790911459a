/*
 * Filters the rows of PayloadUnitDetailAdapter by unit name. It always searches adapter.allItems,
 * so each query runs against the full list rather than a previous result. An empty constraint
 * returns allItems itself, not a copy, so after publishing, items and allItems are the same list
 * again.
 */
package app.omas.ui;

import android.widget.Filter;

import com.calnovik.omas.model.ClsPayload;

import java.util.ArrayList;
import java.util.List;

/**
 * Case-insensitive substring filter on unit. It assigns adapter.items only on publish, on the UI
 * thread.
 */
public class PayloadUnitDetailFilter extends Filter {
    /*=====================================  FIELD  ======================================================*/

    public final PayloadUnitDetailAdapter adapter;

    /*===================================  CONSTRUCTOR  ==================================================*/

    public PayloadUnitDetailFilter(PayloadUnitDetailAdapter adapter) {
        this.adapter = adapter;
    }

    /*===================================  PUBLIC METHOD  ================================================*/

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // The constraint must be non-null, because toString is called on it directly.
        String filterPattern = constraint.toString();
        List<ClsPayload> result;
        if(filterPattern.isEmpty()) {
            result = adapter.allItems;
        } else {
            List<ClsPayload> filtered = new ArrayList<ClsPayload>();

            for (ClsPayload item : adapter.allItems) {
                // Both sides are lowercased; for example, the pattern "Ab" matches the unit "xAB1"
                // because "xab1" contains "ab". The unit of each item must be non-null.
                if (item.getUnit().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filtered.add(item);
                }
            }

            result = filtered;
        }

        FilterResults results = new FilterResults();
        results.values = result;
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Only items is replaced, and allItems is kept, so a shorter query later can widen the
        // view again.
        adapter.items = (ArrayList<ClsPayload>) filterResults.values;
        adapter.notifyDataSetChanged();
    }

    /*===================================  END CLASS  ====================================================*/
}
