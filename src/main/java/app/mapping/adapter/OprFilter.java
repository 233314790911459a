/*
 * Case-insensitive substring search over OprAdapter.items that matches name, NRP or position
 * title. An empty pattern restores the full list. The result replaces filteredItems, followed by a
 * full refresh.
 */
package app.mapping.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_gl_opr;

import java.util.ArrayList;

public class OprFilter extends Filter {

    private final OprAdapter adapter;

    public OprFilter(OprAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String pattern = constraint.toString();
        FilterResults results = new FilterResults();
        if(pattern.isEmpty()){
            results.values = adapter.items;
        }else{
            ArrayList<tbl_gl_opr> filteredList = new ArrayList<>();
            for(tbl_gl_opr item : adapter.items){
                // The pattern "op" matches an entry whose POS_TITLE is "Operator" even if its name
                // and NRP do not contain it.
                if(item.getNAME().toLowerCase().contains(pattern.toLowerCase()) || item.getNRP().toLowerCase().contains(pattern.toLowerCase()) || item.getPOS_TITLE().toLowerCase().contains(pattern.toLowerCase())){
                    filteredList.add(item);
                }
            }
            results.values = filteredList;
        }

        // filteredItems is set only on the UI thread, in publishResults.
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Only the displayed list changes; items stays whole, so a later query searches every
        // entry again.
        adapter.filteredItems = (ArrayList<tbl_gl_opr>) results.values;
        adapter.notifyDataSetChanged();
    }

}
