/*
 * Filters a TransAdapter's allItems with a case-insensitive substring match and publishes the
 * subset as adapter.items. An empty query restores the full list. Any other query keeps the
 * records whose observer NRP or name, GL NRP or name, date, or NILAI text contains it.
 */
package evnetra.adapter;

import android.widget.Filter;

import com.calnovik.evnetra.model.ClsEvnetraTrans;

import java.util.ArrayList;
import java.util.List;

public class TransFilter extends Filter {

    public final TransAdapter adapter;

    public TransFilter(TransAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // The constraint must be non-null, because toString is called on it directly.
        String searched = charSequence.toString();

        if (searched.isEmpty()) {
            adapter.items = adapter.allItems;
        } else {
            List<ClsEvnetraTrans> filteredItems = new ArrayList<>();

            for (ClsEvnetraTrans o : adapter.allItems) {
                // Both sides are lowercased before each contains test. NAMA_GL is the only field
                // checked for null, so a record with no GL name can still match on its other
                // fields; the other fields are used without a check.
                if (o.getNRP_OBSERVER().toLowerCase().contains(searched.toLowerCase()) ||
                        o.getNAMA_OBSERVER().toLowerCase().contains(searched.toLowerCase()) ||
                        o.getNRP_GL().toLowerCase().contains(searched.toLowerCase()) ||
                        (o.getNAMA_GL() != null && o.getNAMA_GL().toLowerCase().contains(searched.toLowerCase())) ||
                        o.getTANGGAL().toLowerCase().contains(searched.toLowerCase()) ||
                        String.valueOf(o.getNILAI()).toLowerCase().contains(searched.toLowerCase())) {

                    filteredItems.add(o);

                }
            }

            adapter.items = filteredItems;
        }

        FilterResults filterResults = new FilterResults();
        // items is assigned here and then again in publishResults from this same list, followed by
        // notifyDataSetChanged to redraw the rows.
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<ClsEvnetraTrans>) results.values;
        adapter.notifyDataSetChanged();
    }

}
