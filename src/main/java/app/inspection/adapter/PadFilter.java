/*
 * Narrows PadAdapter's rows by searching allItems on Android's filter worker thread. Then, on the
 * UI thread, it swaps adapter.items for the result and redraws.
 */
package app.inspection.adapter;

import android.widget.Filter;

import com.calnovik.general.jiep.pdsh.model.ClsPad;

import java.util.ArrayList;

/** Case-insensitive search over NRP, name, department code and department description. */
public class PadFilter extends Filter {
    private final PadAdapter adapter;


    public PadFilter(PadAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        String text = constraint.toString();
        FilterResults filterResults = new FilterResults();
        // An empty query returns allItems itself, which brings back the full list.
        if (text.isEmpty()) {
            filterResults.values = this.adapter.allItems;
        } else {
            ArrayList<ClsPad> filteredList = new ArrayList<>();
            for (ClsPad list : this.adapter.allItems) {
                // Each field is lowercased along with the query, so query hr matches department
                // description HR Support. All four getters must return non-null values.
                if (list.getNrp().toLowerCase().contains(text.toLowerCase()) ||
                        list.getName().toLowerCase().contains(text.toLowerCase()) ||
                        list.getDept_code().toLowerCase().contains(text.toLowerCase()) ||
                        list.getDept_desc().toLowerCase().contains(text.toLowerCase())
                ) {
                    filteredList.add(list);
                }
            }
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        this.adapter.items = (ArrayList<ClsPad>) results.values;
        this.adapter.notifyDataSetChanged();
    }
}
