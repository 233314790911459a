package h.x.l0.list;

import android.widget.Filter;

import com.calnovik.tangrat.model.ClsGetListRapid;

import java.util.ArrayList;

/**
 * Filters the adapter's rapids by NRP or name and stores the result in filteredRapids.
 */
public class RapidFilter extends Filter {
    public final RapidListAdapter adapter;

    public RapidFilter (RapidListAdapter adapter){
        this.adapter = adapter;
    }


    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        final String charString = charSequence.toString();
        FilterResults filteredResults = new FilterResults();
        // An empty query restores the full list.
        if (charString.isEmpty()) {
            filteredResults.values = adapter.rapids;
        } else {
            ArrayList<ClsGetListRapid> filteredList = new ArrayList<>();
            for (ClsGetListRapid row : adapter.rapids) {
                // Only the query is uppercased and the stored values are compared as they are. So
                // a row matches only where its NRP or name holds the uppercased query exactly.
                if ((row.getNrp() != null && row.getNrp().contains(charString.toUpperCase())) ||
                        (row.getNama() != null && row.getNama().contains(charString.toUpperCase()))) {
                    filteredList.add(row);
                }

            }

            filteredResults.values = filteredList;
        }
        return filteredResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Applied on the UI thread before the list is redrawn.
        adapter.filteredRapids = (ArrayList<ClsGetListRapid>)
                filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
