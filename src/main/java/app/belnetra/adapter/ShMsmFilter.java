/*
 * Filters the ShMsmAdapter list by a search text. performFiltering collects the matching records
 * from adapter.items. publishResults stores them as adapter.filteredItems and redraws the list.
 */
package app.belnetra.adapter;

import android.widget.Filter;

import com.calnovik.belnetra.model.ClsGetDataSH;

import java.util.ArrayList;
import java.util.List;

public class ShMsmFilter extends Filter {
    public final ShMsmAdapter adapter;

    public ShMsmFilter(ShMsmAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String keyword = constraint.toString();

        FilterResults filterResults = new FilterResults();
        // If the keyword is empty, the full items list itself is the result.
        if (keyword.isEmpty()){
            filterResults.values = adapter.items;
        } else{
            List<ClsGetDataSH> filterData = new ArrayList<>();
            for (ClsGetDataSH item : adapter.items){
                // A record matches when its name, nrp or pos_title contains the keyword in any
                // letter case; for example, "head" matches "Section Head".
                if (item.getName().toLowerCase().contains(keyword.toLowerCase())
                        || item.getNrp().toLowerCase().contains(keyword.toLowerCase())
                        || item.getPos_title().toLowerCase().contains(keyword.toLowerCase())){
                    filterData.add(item);
                }
            }
            filterResults.values = filterData;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (ArrayList<ClsGetDataSH>) results.values;
        adapter.notifyDataSetChanged();
    }
}
