package app.gardemex.listadapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOReject;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters rejected orders by name, road and operator number, ignoring case.
 */
public class RejectFilter extends Filter {
    public final RejectAdapter adapter;

    public RejectFilter(RejectAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterPattern = charSequence.toString();
        // An empty query restores the full list.
        if (filterPattern.isEmpty()) {
            adapter.items = adapter.originalItems;
        } else {
            List<ClsBigdataWOReject> filteredList = new ArrayList<>();
            for (ClsBigdataWOReject data : adapter.originalItems) {
                // Both branches search the same three fields; only the order differs, and it does
                // not change which rows match.
                if (TextUtils.isEmpty(data.getMobileid())) {
                    if (data.getNama().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getNrp().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getJalan().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    }
                } else {
                    if (data.getNama().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getJalan().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getNrp().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    }
                }

            }
            // Written on the filtering thread; publishResults assigns the same list again.
            adapter.items = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast assumes an ArrayList, which holds for the filtered list but depends on the
        // constructor argument when the query is empty.
        adapter.items = (ArrayList<ClsBigdataWOReject>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
