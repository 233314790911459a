package app.subordinate.list;

import android.widget.Filter;

import com.calnovik.general.jiep.pertama_online.model.ClsListSubOrdinatCnc;

import java.util.ArrayList;

public class SubordinatFilter extends Filter {
    public final SubordinatAdapter adapter;

    public SubordinatFilter(SubordinatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint would throw here; an empty one restores the full list.
        String query = constraint.toString();
        if (query.isEmpty()) {
            // filteredItems holds the full source list; items only ever receives it or a subset of
            // it.
            adapter.items = adapter.filteredItems;
        } else {
            ArrayList<ClsListSubOrdinatCnc.Datum> filtered = new ArrayList<>();
            for (ClsListSubOrdinatCnc.Datum term : adapter.filteredItems) {
                // Matches case-insensitively on name, IDP year or position; a null field throws.
                if (term.getnAMA().toLowerCase().contains(query.toLowerCase()) ||
                        term.getiDP_YEAR().toLowerCase().contains(query.toLowerCase()) ||
                        term.getpOSITION_DESC().toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(term);
                }
            }
            adapter.items = filtered;
        }

        FilterResults results = new Filter.FilterResults();
        // The adapter is already updated here, off the UI thread; publishResults assigns it again.
        results.values = adapter.items;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<ClsListSubOrdinatCnc.Datum>) results.values;
        adapter.notifyDataSetChanged();
    }
}
