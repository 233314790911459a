/*
 * Searches the rejected records of a RejectAdapter by a case-insensitive substring of operator
 * name, NRP or road. The matches are handed to publishResults, which sets adapter.items and
 * redraws. performFiltering builds a new list from originalItems and leaves that source list
 * untouched.
 */
package app.gardemex.listadapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOReject;

import java.util.ArrayList;
import java.util.List;

public class RejectFilter extends Filter {
    public final RejectAdapter adapter;

    public RejectFilter(RejectAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterPattern = charSequence.toString();
        List<ClsBigdataWOReject> resultList;
        // An empty query gives back the original list object, restoring every row.
        if (filterPattern.isEmpty()) {
            resultList = adapter.originalItems;
        } else {
            List<ClsBigdataWOReject> filteredList = new ArrayList<>();
            for (ClsBigdataWOReject data : adapter.originalItems) {
                // Both branches test the same three fields, name, NRP and road, only in a
                // different order. So a record matches when any of them contains the query,
                // whether or not it has a mobile id.
                if (TextUtils.isEmpty(data.getMobileid())) {
                    // The else-if chain stops at the first hit, so a record never appears twice.
                    // For example, query "Sa" lowered to "sa" matches a name "Sari" lowered to
                    // "sari".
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
            // Handed to publishResults, which assigns it on the UI thread.
            resultList = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = resultList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.items = (ArrayList<ClsBigdataWOReject>) filterResults.values;
        // Redraws all rows, since the filtered list can change every position.
        adapter.notifyDataSetChanged();
    }
}
