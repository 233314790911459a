/*
 * Narrows the InstrukturMsmAdapter list to the instructors that match a search text.
 * performFiltering builds the match list from adapter.items. publishResults stores it as
 * adapter.filteredItems and redraws the list.
 */
package app.belnetra.adapter;

import android.widget.Filter;

import com.calnovik.belnetra.model.ClsGetDataInstruktur;

import java.util.ArrayList;
import java.util.List;

public class InstrukturMsmFilter extends Filter {
    public final InstrukturMsmAdapter adapter;

    public InstrukturMsmFilter(InstrukturMsmAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String keyword = constraint.toString();

        FilterResults filterResults = new FilterResults();
        // An empty keyword returns the full items list as the same object, so every instructor is
        // shown again.
        if (keyword.isEmpty()){
            filterResults.values = adapter.items;
        } else{
            List<ClsGetDataInstruktur> filterData = new ArrayList<>();
            for (ClsGetDataInstruktur item : adapter.items){
                // A record is kept if its name, nrp or pos_title contains the keyword, ignoring
                // case; for example, "train" keeps a pos_title "Trainer".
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
        adapter.filteredItems = (ArrayList<ClsGetDataInstruktur>) results.values;
        adapter.notifyDataSetChanged();
    }
}
