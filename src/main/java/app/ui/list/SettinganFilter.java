/*
 * Narrows the settings list by a typed query. It scans adapter.originalList and places the matches
 * in adapter.filteredList, which is the list the adapter binds. performFiltering assigns the
 * result to the adapter directly and also returns it. publishResults assigns it again and triggers
 * a full redraw, and an empty query puts originalList back.
 */
package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsFTWSettinganToday;

import java.util.ArrayList;

public class SettinganFilter extends Filter{

    public final SettinganAdapter adapter;

    public SettinganFilter(SettinganAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // The constraint must be non-null, since toString() is called on it directly.
        String charString = constraint.toString();
        if (charString.isEmpty()) {
            adapter.filteredList = adapter.originalList;
        } else {
            ArrayList<ClsFTWSettinganToday> filteredList = new ArrayList<ClsFTWSettinganToday>();
            for (ClsFTWSettinganToday row : adapter.originalList) {
                 try {
                    // Rows whose loader is null or empty are always excluded: a null loader throws
                    // and the catch skips the row, and an empty loader cannot contain a non-empty
                    // query.
                    if (TextUtils.isEmpty(row.getLoader())) {
                        if (row.getLoader().toLowerCase().contains(charString.toLowerCase()) ) {
                            filteredList.add(row);
                        }
                    }
                    else {
                        // Other rows match when the loader, NRP, name or location contains the
                        // query, ignoring case; for example, "pit" matches the location "PIT 3". A
                        // null in one of these fields throws and skips the row, unless an earlier
                        // field already matched, because || stops at the first true.
                        if (row.getLoader().toLowerCase().contains(charString.toLowerCase()) || row.getNrp_loader().toLowerCase().contains(charString.toLowerCase())
                                || row.getNama_loader().toLowerCase().contains(charString.toLowerCase())
                                || row.getLocation_desc().toLowerCase().contains(charString.toLowerCase())
                        ) {
                            filteredList.add(row);
                        }
                    }
                }catch (Exception e){
                    // rows with missing fields are skipped
                }
            }

            adapter.filteredList = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.filteredList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast relies on performFiltering having stored an ArrayList, or originalList when the
        // query is empty, in results.values.
        adapter.filteredList = (ArrayList<ClsFTWSettinganToday>) results.values;
        adapter.notifyDataSetChanged();
    }
}
