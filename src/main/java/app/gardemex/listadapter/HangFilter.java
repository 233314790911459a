package app.gardemex.listadapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOHang;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the hang list in place by writing the result straight into the adapter's items.
 */
public class HangFilter extends Filter {
    public final HangAdapter adapter;

    public HangFilter(HangAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterPattern = charSequence.toString();
        // An empty query restores the full original list.
        if (filterPattern.isEmpty()) {
            adapter.items = adapter.originalItems;
        } else {
            List<ClsBigdataWOHang> filteredList = new ArrayList<>();
            for (ClsBigdataWOHang data : adapter.originalItems) {
                // When the status code is empty the row is matched on unit; otherwise it is
                // matched on operator name, location or operator number. Matching ignores case and
                // looks for the query anywhere in the field.
                if (TextUtils.isEmpty(data.getMobilestatusid())) {
                    if (data.getUnit().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getUnit().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getMobilestatusid().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    }
                } else {
                    if (data.getOpr_nama().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getPosname().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getOpr_nrp().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    }
                }

            }
            // items is assigned here on the filtering thread as well as in publishResults.
            adapter.items = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast needs an ArrayList; this holds for filtered results, and for originalItems only
        // if the adapter was built with one.
        adapter.items = (ArrayList<ClsBigdataWOHang>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
