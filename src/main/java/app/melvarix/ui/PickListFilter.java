/*
 * Filter for PickListAdapter. performFiltering picks the rows of adapter.items whose
 * getWilayah_iup contains the query, ignoring case. publishResults installs those rows as
 * adapter.filteredItems and redraws the list.
 */
package app.melvarix.ui;

import android.widget.Filter;

import com.calnovik.melvarix.model.ClsTcallUserMelvarix;

import java.util.ArrayList;

final class PickListFilter
        extends Filter {
    private final PickListAdapter adapter;

    PickListFilter(PickListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        final String query = constraint.toString();
        final Object result;

        // An empty query returns the full items list itself, which restores every row.
        if (query.isEmpty()) {
            result = adapter.items;
        } else {
            final ArrayList<ClsTcallUserMelvarix> filteredList = new ArrayList<>();

            for (ClsTcallUserMelvarix item : adapter.items) {
                // For example, the query "pit" matches a region "North PIT", because both sides
                // are lower-cased before contains.
                if (item.getWilayah_iup()
                        .toLowerCase()
                        .contains(query.toLowerCase())) {
                    filteredList.add(item);
                }
            }

            result = filteredList;
        }

        final FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (ArrayList<ClsTcallUserMelvarix>) results.values;
        // Every row is redrawn, since the new list may differ entirely from the old one.
        adapter.notifyDataSetChanged();
    }
}
