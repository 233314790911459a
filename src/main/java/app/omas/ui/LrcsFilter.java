/*
 * Search filter for LrcsAdapter. performFiltering collects the records in allItems whose activity
 * text or date contains the query, ignoring case. publishResults installs that list as the
 * adapter's items and redraws. An empty query restores allItems.
 */
package app.omas.ui;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.omas.model.ClsLRCS;

import java.util.ArrayList;
import java.util.List;

public class LrcsFilter extends Filter {
    public final LrcsAdapter adapter;

    public LrcsFilter(LrcsAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String content = constraint.toString();
        List<ClsLRCS> result;

        if (content.isEmpty()) {
            result = adapter.allItems;
        } else {
            List<ClsLRCS> filtered = new ArrayList<>();

            for (ClsLRCS item : adapter.allItems) {
                // One bad row, such as one with a null date, is left out of the results instead of
                // stopping the search.
                try {
                    // Rows with activity text match on that text or on the date; rows without it
                    // match on the date alone. For example, "03" matches any row whose yyyyMMdd
                    // string contains "03".
                    if (!TextUtils.isEmpty(item.getAktivitas())) {
                        if (item.getAktivitas().toLowerCase().contains(content.toLowerCase())
                                || item.getTanggal().toLowerCase().contains(content.toLowerCase())) {
                            filtered.add(item);
                        }
                    } else {
                        if (item.getTanggal().toLowerCase().contains(content.toLowerCase())) {
                            filtered.add(item);
                        }
                    }
                } catch (Exception e) {

                }

            }

            // Items is reassigned only in publishResults, which runs on the UI thread.
            result = filtered;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<ClsLRCS>) results.values;
        adapter.notifyDataSetChanged();
    }
}
