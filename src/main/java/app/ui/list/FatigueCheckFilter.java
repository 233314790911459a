package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsFTWCheckFatigue;

import java.util.ArrayList;

public class FatigueCheckFilter extends Filter {

    private final FatigueCheckSebelumAdapter adapter;

    public FatigueCheckFilter(final FatigueCheckSebelumAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        String str = constraint.toString();

        if (str.isEmpty()) {
            adapter.items = adapter.originalItems;
        } else {

            ArrayList<ClsFTWCheckFatigue> filteredList = new ArrayList<>();
            for (ClsFTWCheckFatigue itm : adapter.originalItems) {
                // search by name or unit
                if (!TextUtils.isEmpty(itm.getOprnama()) && !TextUtils.isEmpty(itm.getUnit())) {
                    if (itm.getGlnama().toLowerCase().contains(str.toLowerCase())|| itm.getUnit().toLowerCase().contains(str.toLowerCase())) {
                        filteredList.add(itm);
                    }
                } else {
                    if (itm.getOprnama().toLowerCase().contains(str.toLowerCase())|| itm.getUnit().toLowerCase().contains(str.toLowerCase())) {
                        filteredList.add(itm);
                    }
                }
            }

            adapter.items = filteredList;

        }

        results.values = adapter.items;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<ClsFTWCheckFatigue>) results.values;
        adapter.notifyDataSetChanged();
    }
}
