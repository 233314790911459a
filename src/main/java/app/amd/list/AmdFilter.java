/*
 * Filters the adapter's full list by equipment number with a case-insensitive substring match.
 * performFiltering builds the result list, and publishResults installs it as the adapter's
 * filtered list and redraws every row.
 */
package app.amd.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.amd.model.ClsAmd;

import java.util.ArrayList;

public class AmdFilter extends Filter {

    public final AmdAdapter adapter;

    public AmdFilter(AmdAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        String charString = charSequence.toString();
        FilterResults res = new FilterResults();

        // An empty query restores the full items list object itself, not a copy.
        if (charString.isEmpty()) {
            res.values = adapter.items;
        } else {
            ArrayList<ClsAmd> buffer = new ArrayList<>();

            for (ClsAmd row : adapter.items) {

                // An empty equipment number never contains a non-empty query.
                if (!TextUtils.isEmpty(row.getEquipno())) {
                    // Example: the query "ab1" matches the equipment number "XAB12", because both
                    // sides are lowercased before contains runs.
                    if (row.getEquipno().toLowerCase().contains(charString.toLowerCase())) {
                        buffer.add(row);
                    }
                } else {
                    if (TextUtils.isEmpty(charString)){
                        buffer.add(row);
                    }
                }
            }

            // Handed to publishResults, which assigns it to the adapter on the UI thread.
            res.values = buffer;
        }

        return res;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Replacing filtered and then calling notifyDataSetChanged rebinds every visible row,
        // which also gives the button listeners positions in the new list.
        adapter.filtered = (ArrayList<ClsAmd>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
