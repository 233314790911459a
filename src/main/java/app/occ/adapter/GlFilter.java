/*
 * Matches the adapter's full GL list against a search string, publishes the result as the
 * adapter's displayed list, then refreshes it.
 */
package app.occ.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.occ.tbl_gl;

import java.util.ArrayList;

public class GlFilter extends Filter {
    public final GlAdapter adapter;

    public GlFilter(GlAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence searchSequence) {
        String searchString = searchSequence.toString();

        FilterResults filterResults = new FilterResults();
        // For an empty query, the full list itself is published, which undoes earlier filtering.
        if (searchString.isEmpty()) {
            filterResults.values = adapter.unfilteredGls;
        } else {
            ArrayList<tbl_gl> filterList = new ArrayList<>();

            for (tbl_gl tbls : adapter.unfilteredGls) {
                // A name or NRP containing the query, ignoring case, keeps the row; for example,
                // "12" matches NRP "A1234". Both values must be non-null.
                if (tbls.getNAME().toLowerCase().contains(searchString.toLowerCase())
                        || tbls.getNRP().toLowerCase().contains(searchString.toLowerCase())) {
                    filterList.add(tbls);
                }
            }
            filterResults.values = filterList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.gls = (ArrayList<tbl_gl>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
