/*
 * Filters AlatHistoryAdapter's rows by a case-insensitive substring match against brand, tool name
 * and serial number. It searches alatListFull and publishes the result into the adapter's
 * alatList.
 */
package app.tcal.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import java.util.ArrayList;

public class AlatHistoryFilter extends Filter {
    private final AlatHistoryAdapter adapter;

    public AlatHistoryFilter(AlatHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();

        // An empty query hands back alatListFull itself, so the adapter shows the full list object
        // again.
        if (charString.isEmpty()) {
            filterResults.values = adapter.alatListFull;
        } else {
            ArrayList<ClsTcalListAlat> filteredOutlets = new ArrayList<>();
            for (ClsTcalListAlat row : adapter.alatListFull) {
                // A null or empty brand is skipped and only the tool name and sn are tested; the
                // query "ab" matches an sn of "XAB12".
                if (TextUtils.isEmpty(row.getMerk())) {
                    if (row.getNama_alat().toLowerCase().contains(charString.toLowerCase()) || row.getSn().toLowerCase().contains(charString.toLowerCase())) {
                        filteredOutlets.add(row);
                    }
                } else {
                    if (row.getMerk().toLowerCase().contains(charString.toLowerCase()) || row.getNama_alat().toLowerCase().contains(charString.toLowerCase()) || row.getSn().toLowerCase().contains(charString.toLowerCase())) {
                        filteredOutlets.add(row);
                    }
                }
            }

            // alatList is assigned only in publishResults, on the UI thread.
            filterResults.values = filteredOutlets;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.alatList = (ArrayList<ClsTcalListAlat>) filterResults.values;
        // Redraws all rows, because the published list can differ from the previous one at any
        // position.
        adapter.notifyDataSetChanged();
    }
}
