package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsFTWCheckFatigue;

import java.util.ArrayList;

/**
 * Filters the fatigue-check list by operator name or unit, ignoring case.
 */
public class FatigueCheckFilter extends Filter {
    private final FatigueCheckAdapter adapter;

    public FatigueCheckFilter(FatigueCheckAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint throws here. An empty query restores the full original list.
        String query = constraint.toString();
        if (query.isEmpty()){
            // visibleItems is assigned on the worker thread here and again in publishResults.
            adapter.visibleItems = adapter.originalItems;
        }

        else {
            ArrayList<ClsFTWCheckFatigue> filteredItems = new ArrayList<>();
            for (ClsFTWCheckFatigue item : adapter.originalItems) {
                // If either field is empty, each field is null-checked before matching.
                if (TextUtils.isEmpty(item.getOprnama())||TextUtils.isEmpty(item.getUnit())) {
                    // either field may be missing here, so only match against the ones present
                    if ((item.getOprnama() != null && item.getOprnama().toString().toLowerCase().contains(query.toLowerCase()))
                            || (item.getUnit() != null && item.getUnit().toString().toLowerCase().contains(query.toLowerCase()))) {
                        filteredItems.add(item);
                    }
                } else {
                    if (item.getOprnama().toLowerCase().contains(query.toLowerCase()) || item.getUnit().toLowerCase().contains(query.toLowerCase())) {
                        filteredItems.add(item);
                    }
                }
            }
            adapter.visibleItems = filteredItems;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.visibleItems;

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Casting to ArrayList fails when the empty-query path returns an originalItems list of
        // another List type.
        adapter.visibleItems = (ArrayList<ClsFTWCheckFatigue>) results.values;
        adapter.notifyDataSetChanged();
    }
}
