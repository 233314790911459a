/*
 * Narrows CnmAdapter's shown list by a text query. Android's Filter runs performFiltering on a
 * worker thread, where it reads only allItems. It then runs publishResults on the UI thread, which
 * swaps adapter.items and redraws all rows.
 */
package app.inspection.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_pdsh_cnm;

import java.util.ArrayList;

/** Case-insensitive search over the section head's NRP, name and position title. */
public class CnmFilter extends Filter {
    private final CnmAdapter adapter;


    public CnmFilter(CnmAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        String text = constraint.toString();
        FilterResults filterResults = new FilterResults();
        // An empty query returns the allItems reference itself, so the full list comes back
        // without a copy.
        if (text.isEmpty()) {
            filterResults.values = this.adapter.allItems;
        } else {
            ArrayList<tbl_pdsh_cnm> filteredList = new ArrayList<>();
            for (tbl_pdsh_cnm list : this.adapter.allItems) {
                // Both the field and the query are lowercased before the substring test, so query
                // ab matches name Abdul. All three getters must return non-null values, because
                // toLowerCase is called on each.
                if (list.getSh_nrp().toLowerCase().contains(text.toLowerCase()) ||
                        list.getSh_name().toLowerCase().contains(text.toLowerCase()) ||
                        list.getSh_pos_title().toLowerCase().contains(text.toLowerCase())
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
        this.adapter.items = (ArrayList<tbl_pdsh_cnm>) results.values;
        this.adapter.notifyDataSetChanged();
    }
}
