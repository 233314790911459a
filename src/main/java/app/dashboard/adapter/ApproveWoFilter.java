/*
 * Search filter for ApproveWoAdapter: performFiltering builds the sublist of allItems whose text
 * fields contain the query, ignoring case, and publishResults swaps that list into the adapter's
 * items and redraws. An empty query returns allItems itself, not a copy.
 */
package app.dashboard.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;

import java.util.ArrayList;
import java.util.List;

public class ApproveWoFilter extends Filter {

    public final ApproveWoAdapter adapter;

    public ApproveWoFilter(ApproveWoAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        List<ClsQuarotixWOHeader> result;
        // Example: a query of "" returns allItems, while a query of "ex1" keeps a row with
        // equipment number "EX100", because "ex100" contains "ex1".
        if (charString.isEmpty()) {
            result = adapter.allItems;
        } else {
            List<ClsQuarotixWOHeader> filteredList = new ArrayList<>();
            for (ClsQuarotixWOHeader row : adapter.allItems) {
                // A null or empty NRP section leads here, so only the other fields are matched.
                if (TextUtils.isEmpty(row.getNrpsect())) {
                    // Each of these getters must return non-null text for every row, because each
                    // value is lowercased before contains is called.
                    if (row.getTanggal().toLowerCase().contains(charString.toLowerCase()) || row.getWonumber().toLowerCase().contains(charString.toLowerCase()) || row.getEquipno().toLowerCase().contains(charString.toLowerCase()) || row.getWodesc().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                } else if (row.getNrpsect().toLowerCase().contains(charString.toLowerCase()) || row.getNrpsect().toLowerCase().contains(charString.toLowerCase()) || row.getTanggal().toLowerCase().contains(charString.toLowerCase()) || row.getWonumber().toLowerCase().contains(charString.toLowerCase()) || row.getEquipno().toLowerCase().contains(charString.toLowerCase()) || row.getWodesc().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Assigning the list and then calling notifyDataSetChanged rebinds every row, so the
        // indicators and the saved click positions follow the new list.
        adapter.items = (ArrayList<ClsQuarotixWOHeader>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
