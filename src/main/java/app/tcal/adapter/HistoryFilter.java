package app.tcal.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;

import java.util.ArrayList;

public class HistoryFilter extends Filter {

    public final HistoryAdapter adapter;

    public HistoryFilter(HistoryAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        String charString = constraint.toString();

        if (charString.isEmpty()) adapter.visibleItems = adapter.allItems;
        else {
            ArrayList<ClsTcalHistory> FilteredArrayNames = new ArrayList<>();

            // search for user input
            for (ClsTcalHistory obj : adapter.allItems) {
                if (!TextUtils.isEmpty(obj.getTanggal())) {
                    if (obj.getTanggal().toLowerCase().contains(charString.toLowerCase()) ||
                            obj.getKeterangan().toLowerCase().contains(charString.toLowerCase()))
                        FilteredArrayNames.add(obj);
                } else
                    if (obj.getKeterangan().toLowerCase().contains(charString.toLowerCase()))
                        FilteredArrayNames.add(obj);
            }

            adapter.visibleItems = FilteredArrayNames;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.visibleItems;
        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence contraint, FilterResults results) {
        adapter.visibleItems = (ArrayList<ClsTcalHistory>) results.values;
        adapter.notifyDataSetChanged();
    }

}
