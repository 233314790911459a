/*
 * Filters either a SubordinatAdapter or an IdpNonTeknikalAdapter by search text, depending on
 * which constructor was used. Exactly one of the two adapter fields is non-null. The Filter base
 * class runs performFiltering off the UI thread. That method keeps the rows of the adapter's full
 * list whose name, IDP year or position description contains the text, ignoring case.
 * publishResults then makes the result the shown list and notifies the adapter.
 */
package app.subordinate.list;

import android.widget.Filter;

import com.calnovik.general.jiep.pertama_online.model.ClsIdpNonTeknikal;
import com.calnovik.general.jiep.pertama_online.model.ClsListSubOrdinatCnc;

import java.util.ArrayList;

public class SubordinatFilter extends Filter {
    public final SubordinatAdapter adapter;
    /** The IDP subordinate list's adapter, when this filter serves that list instead. */
    private final IdpNonTeknikalAdapter adapter2;

    public SubordinatFilter(SubordinatAdapter adapter) {
        this.adapter = adapter;
        this.adapter2 = null;
    }

    public SubordinatFilter(IdpNonTeknikalAdapter adapter) {
        this.adapter = null;
        this.adapter2 = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // The IdpNonTeknikalAdapter path applies the same three-field match to that adapter's
        // allItems.
        if (adapter2 != null) {
            return filterIdp(constraint);
        }
        // The constraint must not be null, since toString is called on it.
        String query = constraint.toString();
        FilterResults results = new Filter.FilterResults();
        // An empty query returns the full list object itself, not a copy, so items and
        // filteredItems become the same list again.
        if (query.isEmpty()) {
            results.values = adapter.filteredItems;
        } else {
            ArrayList<ClsListSubOrdinatCnc.Datum> filtered = new ArrayList<>();
            for (ClsListSubOrdinatCnc.Datum term : adapter.filteredItems) {
                // Each of the three fields must be non-null, since toLowerCase is called on it.
                // For example, the query "ali" matches a name "Ali" or "Khalid".
                if (term.getnAMA().toLowerCase().contains(query.toLowerCase()) ||
                        term.getiDP_YEAR().toLowerCase().contains(query.toLowerCase()) ||
                        term.getpOSITION_DESC().toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(term);
                }
            }
            results.values = filtered;
        }

        // The adapter is updated only in publishResults, on the UI thread.
        return results;
    }

    /**
     * Mirrors the SubordinatAdapter branch, reading allItems and the upper-case getters of
     * ClsIdpNonTeknikal.Datum.
     */
    private FilterResults filterIdp(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        if (charString.isEmpty()) {
            // As in the other branch, an empty query hands back allItems itself.
            filterResults.values = adapter2.allItems;
        } else {
            ArrayList<ClsIdpNonTeknikal.Datum> filteredList = new ArrayList<>();
            for (ClsIdpNonTeknikal.Datum row : adapter2.allItems) {
                if (row.getNAMA().toLowerCase().contains(charString.toLowerCase())
                        || row.getIDP_YEAR().toLowerCase().contains(charString.toLowerCase())
                        || row.getPOSITION_DESC().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        if (adapter2 != null) {
            // Sets items on the main thread before notifying, so the bound list matches the
            // count.
            adapter2.items = (ArrayList<ClsIdpNonTeknikal.Datum>) results.values;
            adapter2.notifyDataSetChanged();
            return;
        }
        // The cast requires results.values to be an ArrayList. For an empty query, this means the
        // list given to the constructor must be an ArrayList.
        adapter.items = (ArrayList<ClsListSubOrdinatCnc.Datum>) results.values;
        adapter.notifyDataSetChanged();
    }
}
