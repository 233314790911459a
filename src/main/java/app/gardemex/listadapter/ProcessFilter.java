/*
 * Filters the in-process records of a ProcessAdapter by a case-insensitive substring of unit, road
 * or operator name, and hands the matches back to that adapter. performFiltering only reads
 * originalItems and builds a new list. publishResults then assigns it to items and redraws the
 * whole list.
 */
package app.gardemex.listadapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOProcess;

import java.util.ArrayList;
import java.util.List;

public class ProcessFilter extends Filter {
    public final ProcessAdapter adapter;

    public ProcessFilter(ProcessAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterPattern = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        // An empty query passes the original list object through, so every row returns.
        if (filterPattern.isEmpty()) {
            filterResults.values = adapter.originalItems;
        } else {
            List<ClsBigdataWOProcess> filteredList = new ArrayList<>();
            for (ClsBigdataWOProcess data : adapter.originalItems) {
                // Records without a unit are found by operator name or road. Records with a unit
                // are tested on unit first, then road, then operator name.
                if (TextUtils.isEmpty(data.getUnit())) {
                    if (data.getOpr_nama().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (!TextUtils.isEmpty(data.getUnit()) && data.getUnit().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getJalan().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    }
                } else {
                    // Each record is added at most once, because the first field that matches ends
                    // the chain. For example, query "JL" lowered to "jl" matches a unit "jl-5"
                    // even when road and name also contain it.
                    if (data.getUnit().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getJalan().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    } else if (data.getOpr_nama().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(data);
                    }
                }

            }
            // The filtered list is handed to publishResults, which replaces the adapter's items.
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.items = (ArrayList<ClsBigdataWOProcess>) filterResults.values;
        // The whole list is redrawn because positions may all have shifted.
        adapter.notifyDataSetChanged();
    }
}
