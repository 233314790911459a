package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsFTWCheckFatigue;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters a fatigue check list, ignoring case, always from the adapter's original rows, so narrowing a query never
 * compounds over a previous result; an empty query restores them all. FatigueCheckSebelumAdapter's rows (one a GL's
 * unit) match on the GL name or unit, or, missing an operator name or unit, on the operator name or unit;
 * FatigueCheckAdapter's (one GL's operators) on the operator name or unit, each when present; FatigueCheckAdapter2's
 * (the FC Mandiri operators of an area) as FatigueCheckSebelumAdapter's.
 */
public class FatigueCheckFilter extends Filter {

    private final FatigueCheckSebelumAdapter adapter;
    private final FatigueCheckAdapter checkAdapter;
    private final FatigueCheckAdapter2 mandiriAdapter;

    public FatigueCheckFilter(final FatigueCheckSebelumAdapter adapter) {
        this(adapter, null, null);
    }

    public FatigueCheckFilter(FatigueCheckAdapter adapter) {
        this(null, adapter, null);
    }

    public FatigueCheckFilter(FatigueCheckAdapter2 adapter) {
        this(null, null, adapter);
    }

    private FatigueCheckFilter(FatigueCheckSebelumAdapter adapter, FatigueCheckAdapter checkAdapter, FatigueCheckAdapter2 mandiriAdapter) {
        super();
        this.adapter = adapter;
        this.checkAdapter = checkAdapter;
        this.mandiriAdapter = mandiriAdapter;
    }

    private List<ClsFTWCheckFatigue> originals() {
        if (mandiriAdapter != null) return mandiriAdapter.originalList;
        return adapter != null ? adapter.originalItems : checkAdapter.originalItems;
    }

    /** The rows the adapter shows: its items, visibleItems or displayedList. */
    private void show(List<ClsFTWCheckFatigue> rows) {
        if (mandiriAdapter != null) mandiriAdapter.displayedList = rows;
        else if (adapter != null) adapter.items = rows;
        else checkAdapter.visibleItems = rows;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        String query = constraint.toString();

        if (query.isEmpty()) {
            results.values = originals();
            return results;
        }
        ArrayList<ClsFTWCheckFatigue> filteredList = new ArrayList<>();
        for (ClsFTWCheckFatigue itm : originals()) {
            if (checkAdapter != null) {
                // either field may be missing here, so only match against the ones present
                if ((itm.getOprnama() != null && itm.getOprnama().toLowerCase().contains(query.toLowerCase()))
                        || (itm.getUnit() != null && itm.getUnit().toLowerCase().contains(query.toLowerCase()))) {
                    filteredList.add(itm);
                }
            } else if (!TextUtils.isEmpty(itm.getOprnama()) && !TextUtils.isEmpty(itm.getUnit())) {
                // search by name or unit
                if (itm.getGlnama().toLowerCase().contains(query.toLowerCase()) || itm.getUnit().toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(itm);
                }
            } else {
                if (itm.getOprnama().toLowerCase().contains(query.toLowerCase()) || itm.getUnit().toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(itm);
                }
            }
        }
        results.values = filteredList;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        show((List<ClsFTWCheckFatigue>) results.values);
        if (mandiriAdapter != null) mandiriAdapter.notifyDataSetChanged();
        else if (adapter != null) adapter.notifyDataSetChanged();
        else checkAdapter.notifyDataSetChanged();
    }
}
