/*
 * Searches an InspeksiAdapter's full list and swaps the matches into its filteredItems. Android's
 * Filter runs performFiltering off the UI thread, then publishResults on it, which tells the
 * adapter to redraw.
 */
package app.list.adapter;

import android.widget.Filter;

import com.calnovik.general.model.ClsInspeksi;

import java.util.ArrayList;

public class InspeksiFilter extends Filter {

    public final InspeksiAdapter adapter;

    public InspeksiFilter(InspeksiAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence keyword) {
        // keyword must not be null, since toString is called on it.
        String charString = keyword.toString();
        // The adapter field is written only in publishResults, on the UI thread.
        Object result = adapter.filteredItems;
        // An empty keyword brings back the full list as the same object, not a copy.
        if (charString.isEmpty()) {
            result = adapter.items;
        } else {
            // A null field in a row does not match. Any exception is logged and the previous
            // filteredItems stay in place.
            try {
                ArrayList<ClsInspeksi> filteredList = new ArrayList<>();
                // Matching is a case-insensitive substring test over six text fields. For example,
                // "pit" keeps a row whose LOKASI is "Pit 2" even if no other field matches.
                for (ClsInspeksi row : adapter.items) {

                    if (fieldContains(row.getNRP(), charString)
                            || fieldContains(row.getNAME(), charString)
                            || fieldContains(row.getDEVIASI(), charString)
                            || fieldContains(row.getLOKASI(), charString)
                            || fieldContains(row.getINSPECTION_STATUS(), charString)
                            || fieldContains(row.getVERIFICATION_STATUS(), charString)) {
                        filteredList.add(row);
                    }
                }

                result = filteredList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredItems = (ArrayList<ClsInspeksi>) filterResults.values;
        adapter.notifyDataSetChanged();
    }

    /**
     * Both sides are lowercased with the default locale before the substring test.
     */
    private static boolean fieldContains(String field, String keyword) {
        return field != null && field.toLowerCase().contains(keyword.toLowerCase());
    }
}
