/*
 * Searches the hang records of a HangAdapter with a case-insensitive substring match and swaps the
 * matches into the adapter. Under the Android Filter contract, performFiltering runs off the UI
 * thread and only reads adapter.originalItems. The single write to adapter.items happens
 * afterwards, followed by a full redraw.
 */
package app.gardemex.listadapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOHang;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the hang list and publishes the result into the adapter's items on the UI thread.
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
        List<ClsBigdataWOHang> result;
        // An empty query returns the original list object itself, so clearing the search brings
        // back every row.
        if (filterPattern.isEmpty()) {
            result = adapter.originalItems;
        } else {
            List<ClsBigdataWOHang> filteredList = new ArrayList<>();
            for (ClsBigdataWOHang data : adapter.originalItems) {
                // The fields searched depend on the status id. A record with an empty or null id
                // is tested on its unit; a record that has an id is tested on operator name,
                // location name or operator NRP.
                if (TextUtils.isEmpty(data.getMobilestatusid())) {
                    if (data.getUnit().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getUnit().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getMobilestatusid().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    }
                } else {
                    // The else-if chain adds each record at most once even when several fields
                    // match. For example, query "Ab" is lowered to "ab" and matches an operator
                    // name "Xab" lowered to "xab".
                    if (data.getOpr_nama().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getPosname().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getOpr_nrp().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    }
                }

            }
            // items is assigned only in publishResults, on the UI thread.
            result = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.items = (ArrayList<ClsBigdataWOHang>) filterResults.values;
        // Redraws every row, since the new list can differ from the old one at any position.
        adapter.notifyDataSetChanged();
    }
}
