/*
 * Case-insensitive substring search over GlShAdapter.filteredItems, the full list, matching NRP or
 * name. The result is published into adapter.items, which is the list the adapter shows.
 */
package app.mapping.adapter;

import android.widget.Filter;

import com.calnovik.general.jiep.mds_ocr.model.ClsGlSh;

import java.util.ArrayList;

public class GlShFilter extends Filter {

    private final GlShAdapter adapter;

    public GlShFilter(GlShAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String pattern = constraint.toString();
        FilterResults results = new FilterResults();

        if (pattern.isEmpty()) {
            // An empty pattern yields the full list.
            results.values = adapter.filteredItems;
        } else {
            ArrayList<ClsGlSh> filteredList = new ArrayList<>();
            for (ClsGlSh item : adapter.filteredItems) {
                // Both sides are lowercased, so the pattern "ab" matches NRP "XAB9". Unlike
                // OprFilter, the position title is not searched.
                if (item.getNRP().toLowerCase().contains(pattern.toLowerCase()) || item.getNAME().toLowerCase().contains(pattern.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            results.values = filteredList;
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Only the displayed list is replaced; filteredItems stays whole, so a shorter query later
        // widens the results again.
        adapter.items = (ArrayList<ClsGlSh>) results.values;
        adapter.notifyDataSetChanged();
    }
}
