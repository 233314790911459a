package app.transport.adapter;

import android.widget.Filter;

import com.calnovik.general.jiep.transport.model.ClsTrayek;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches trayek destinations by a case-insensitive substring. An empty query restores the full
 * list.
 */
public class TrayekFilter extends Filter {
    public final TrayekAdapter adapter;

    public TrayekFilter(TrayekAdapter adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // performFiltering runs on a worker thread but assigns adapter.filteredItems directly, so
        // the list can change before publishResults notifies the adapter.
        String filterPattern = constraint.toString();
        if (filterPattern.isEmpty()) {
            adapter.filteredItems = adapter.allItems;
        } else {
            List<ClsTrayek> filteredList = new ArrayList<>();
            for (ClsTrayek item : adapter.allItems) {
                if (item.getTrayek_destination().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            adapter.filteredItems = filteredList;
        }

        FilterResults results = new FilterResults();
        results.values = adapter.filteredItems;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast needs an ArrayList, so allItems must be an ArrayList for an empty query to
        // work.
        adapter.filteredItems = (ArrayList<ClsTrayek>) results.values;
        adapter.notifyDataSetChanged();
    }
}
