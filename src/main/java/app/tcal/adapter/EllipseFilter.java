/*
 * Narrows EllipseAdapter's rows to those whose asset number or sub-asset description contains the
 * search text, ignoring case. As an android.widget.Filter, performFiltering builds the result away
 * from the main thread from adapter.allItems. publishResults then swaps that result into
 * adapter.visibleItems and refreshes the list.
 */
package app.tcal.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.tcal.model.ClsTcalEllipse;

import java.util.ArrayList;

public class EllipseFilter extends Filter {

    public final EllipseAdapter adapter;

    public EllipseFilter(EllipseAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        // constraint must not be null, since toString is called on it directly.
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();

        // An empty query restores the full list by handing back allItems itself.
        if (charString.isEmpty()) filterResults.values = adapter.allItems;
        else {
            ArrayList<ClsTcalEllipse> FilteredArrayNames = new ArrayList<>();

            // search for user input
            for (ClsTcalEllipse ellipse : adapter.allItems) {
                // Every record must have a non-null sub-asset description, because it is compared
                // in both branches.
                if (!TextUtils.isEmpty(ellipse.getAsset_no())) {
                    // For example the query Pump, lower-cased to pump, keeps a record whose
                    // description is Water PUMP Unit even when its asset number does not contain
                    // pump.
                    if (!ellipse.getAsset_no().toLowerCase().contains(charString.toLowerCase()) &&
                            !ellipse.getSub_asset_desc().toLowerCase().contains(charString.toLowerCase())) continue;
                    else FilteredArrayNames.add(ellipse);
                } else {
                    // without an asset number only the description can match
                    if (!ellipse.getSub_asset_desc().toLowerCase().contains(charString.toLowerCase())) continue;
                    else FilteredArrayNames.add(ellipse);
                }
            }

            filterResults.values = FilteredArrayNames;
        }

        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence contraint, FilterResults results) {
        adapter.visibleItems = (ArrayList<ClsTcalEllipse>) results.values;
        adapter.notifyDataSetChanged();
    }

}
