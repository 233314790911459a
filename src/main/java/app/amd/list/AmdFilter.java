package app.amd.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.amd.model.ClsAmd;

import java.util.ArrayList;

/**
 * Matches rows whose equipment number contains the query, ignoring case. An empty query restores
 * the full list.
 */
public class AmdFilter extends Filter {

    public final AmdAdapter adapter;

    public AmdFilter(AmdAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        String charString = charSequence.toString();

        if (charString.isEmpty()) {
            // Returns the same list object as items, not a copy.
            adapter.filtered = adapter.items;
        } else {
            ArrayList<ClsAmd> buffer = new ArrayList<>();

            for (ClsAmd row : adapter.items) {

                // An empty equipment number never contains a non-empty query. A null one throws in
                // either branch.
                if (!TextUtils.isEmpty(row.getEquipno())) {
                    if (row.getEquipno().toLowerCase().contains(charString.toLowerCase())) {
                        buffer.add(row);
                    }
                } else {
                    if (row.getEquipno().toLowerCase().contains(charString.toLowerCase())){
                        buffer.add(row);
                    }
                }
            }

            // Assigned on the filtering thread before publishResults runs, so the adapter sees the
            // new list early.
            adapter.filtered = buffer;
        }

        FilterResults res = new FilterResults();
        res.values = adapter.filtered;

        return res;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Casts to ArrayList, so the result values must be an ArrayList or this throws.
        adapter.filtered = (ArrayList<ClsAmd>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
