/*
 * Works on GlOprAdapter's two lists. performFiltering reads allItems on Android's filter worker
 * thread. publishResults then runs on the UI thread, replaces adapter.items and redraws every row.
 */
package app.inspection.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_pdsh_gl_opr;

import java.util.ArrayList;

/** Case-insensitive search over NRP, name and position description. */
public class GlOprFilter extends Filter {
    private final GlOprAdapter adapter;


    public GlOprFilter(GlOprAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        String text = constraint.toString();
        FilterResults filterResults = new FilterResults();
        // An empty query hands back allItems itself, so the adapter shows the full list again.
        if (text.isEmpty()) {
            filterResults.values = this.adapter.allItems;
        } else {
            ArrayList<tbl_pdsh_gl_opr> filteredList = new ArrayList<>();
            for (tbl_pdsh_gl_opr list : this.adapter.allItems) {
                // Both the field and the query are lowercased, so query DRI matches position
                // Driver. All three getters must return non-null values.
                if (list.getNRP().toLowerCase().contains(text.toLowerCase()) ||
                        list.getNAME().toLowerCase().contains(text.toLowerCase()) ||
                        list.getPOSITION_DESC().toLowerCase().contains(text.toLowerCase())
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
        this.adapter.items = (ArrayList<tbl_pdsh_gl_opr>) results.values;
        this.adapter.notifyDataSetChanged();
    }
}
