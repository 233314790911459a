/*
 * Filters hour-meter rows by case-insensitive substring match, writes the result into the
 * adapter's filteredItems, then refreshes the list. An empty pattern restores allItems. Otherwise
 * rows with an empty plangl are tested on actualhm and the rest on actualwh. The scan always runs
 * over allItems, so each search starts from every row.
 */
package app.mapping.adapter2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;

import java.util.ArrayList;

public class WosHmFilter extends Filter {

    private final WosHmAdapter adapter;


    public WosHmFilter(WosHmAdapter adapter){
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        String filterPattern = charSequence.toString();

        if (filterPattern.isEmpty()) {

            // The adapter field is set here during filtering and set again from the results in
            // publishResults.
            adapter.filteredItems=adapter.allItems;

        } else {

            ArrayList<ClsWosListProgg> filteredList = new ArrayList<>();

            for (ClsWosListProgg item : adapter.allItems) {
                if(TextUtils.isEmpty(item.getPlangl())){
                    if(item.getActualhm().toLowerCase().contains(filterPattern.toLowerCase())){
                        filteredList.add(item);
                    }
                }else{
                    if(item.getActualwh().toLowerCase().contains(filterPattern.toLowerCase()) || item.getActualwh().toLowerCase().contains(filterPattern.toLowerCase())){
                        filteredList.add(item);
                    }
                }
            }

            adapter.filteredItems=filteredList;

        }

        FilterResults results = new FilterResults();
        results.values = adapter.filteredItems;

        return results;

    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast requires an ArrayList; after an empty pattern, this is the list passed to the
        // adapter's constructor.
        adapter.filteredItems = (ArrayList<ClsWosListProgg>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
