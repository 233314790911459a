/*
 * Filter for PilihGlAdapter. It searches the full items list by number and name, ignoring case,
 * and publishes the matches as filteredItems, which is the list the adapter displays. An empty
 * query publishes items itself.
 */
package app.list.adapter2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.quarotix.model.ClsPilihGL;

import java.util.ArrayList;
import java.util.List;

public class PilihGlFilter extends Filter {

    // Reference
    private final PilihGlAdapter adapter;

    public PilihGlFilter(PilihGlAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here.
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();

        if (charString.isEmpty()) {
            // With an empty query, filteredItems becomes the same list as items again.
            filterResults.values = adapter.items;
        } else {
            List<ClsPilihGL> filteredList = new ArrayList<>();
            for (ClsPilihGL gl : adapter.items) {
                // match on NRP or name
                if (TextUtils.isEmpty(gl.getNrp())) {
                    // Without an NRP, match on name only.
                    if (gl.getName().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(gl);
                    }
                } else {
                    // For example, query "12" matches number "0123"; if the number does not match,
                    // the name is tried.
                    if (gl.getNrp().toLowerCase().contains(charString.toLowerCase()) ||
                            gl.getName().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(gl);
                    }
                }
            }

            // The filtered list is handed to publishResults, which applies it on the UI thread.
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // items stays untouched, so each query is matched against the full list.
        adapter.filteredItems = (ArrayList<ClsPilihGL>)results.values;
        adapter.notifyDataSetChanged();
    }
}
