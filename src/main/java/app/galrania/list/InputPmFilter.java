/*
 * Filters InputPmAdapter rows by a search string during the background step and hands the result
 * to the adapter during the publish step. An empty query restores the full static allItems list.
 * Otherwise every row whose description contains the query, ignoring case, is copied in original
 * order into a new list. publishResults then replaces adapter.items and refreshes the whole view.
 */
package app.galrania.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.kpcs.galrania.model.ClsInputPM;

import java.util.ArrayList;

public class InputPmFilter extends Filter{
    public final InputPmAdapter adapter;

    public InputPmFilter(InputPmAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();

        Object values;
        if (charString.isEmpty()) {
            values = InputPmAdapter.allItems;
        } else {
            ArrayList<ClsInputPM> filteredArray = new ArrayList<>();

            for (ClsInputPM row : InputPmAdapter.allItems) {
                // Both branches apply the same description test, so the activity value does not
                // change which rows match; getDeskripsi() must be non-null for every row.
                if (!TextUtils.isEmpty(row.getActivity()) && !TextUtils.isEmpty(row.getActivity())) {
                    if (row.getDeskripsi().toLowerCase().contains(charString.toLowerCase())) {
                        filteredArray.add(row);
                    }
                } else {
                    if (row.getDeskripsi().toLowerCase().contains(charString.toLowerCase())) {
                        filteredArray.add(row);
                    }
                }
            }
            values = filteredArray;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = values;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // An empty query hands back allItems itself rather than a copy, so the adapter shows the
        // shared list object again.
        adapter.items = (ArrayList<ClsInputPM>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
