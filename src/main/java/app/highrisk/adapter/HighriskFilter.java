/*
 * Narrows the rows of a HighriskAdapter by a search string, reading the adapter's allItems and
 * writing the outcome into its displayedItems. performFiltering builds the match list, and
 * publishResults swaps it in and redraws.
 */
package app.highrisk.adapter;

import android.widget.Filter;

import com.calnovik.monitor_daily_plan_high_risk.model.ClsPlanningActivityHighrisk;

import java.util.ArrayList;

public class HighriskFilter extends Filter {
    public final HighriskAdapter adapter;

    public HighriskFilter(HighriskAdapter highriskAdapter) {
        super();
        this.adapter = highriskAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String sequence = constraint.toString();
        FilterResults results = new FilterResults();
        // An empty query returns allItems itself, which restores the full list.
        if (sequence.isEmpty())
            results.values = adapter.allItems;
        else {
            ArrayList<ClsPlanningActivityHighrisk> filteredList = new ArrayList<>();
            // An item is kept when getStatus, getDistrik, getLokasi_hr, getActivity,
            // getLokasi_pelaksanaan or getDept_in_charge contains the query, ignoring case; null
            // fields never match. For example, the query nor matches a getDistrik value of North.
            for (ClsPlanningActivityHighrisk item : adapter.allItems)
                if ((item.getStatus() != null && item.getStatus().toLowerCase().contains(sequence.toLowerCase()))
                        || (item.getDistrik() != null && item.getDistrik().toLowerCase().contains(sequence.toLowerCase()))
                        || (item.getLokasi_hr() != null && item.getLokasi_hr().toLowerCase().contains(sequence.toLowerCase()))
                        || (item.getActivity() != null && item.getActivity().toLowerCase().contains(sequence.toLowerCase()))
                        || (item.getLokasi_pelaksanaan() != null && item.getLokasi_pelaksanaan().toLowerCase().contains(sequence.toLowerCase()))
                        || (item.getDept_in_charge() != null && item.getDept_in_charge().toLowerCase().contains(sequence.toLowerCase()))
                )
                    filteredList.add(item);
            results.values = filteredList;
        }

        // The adapter's list is only replaced on the UI thread in publishResults.
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.displayedItems = (ArrayList<ClsPlanningActivityHighrisk>) results.values;
        // notifyDataSetChanged is needed because the list object was replaced, not edited.
        adapter.notifyDataSetChanged();
    }
}
