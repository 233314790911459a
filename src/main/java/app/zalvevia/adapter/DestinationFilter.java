/*
 * Narrows a DestinationAdapter's rows by a query. performFiltering builds the matches from
 * allItems, and publishResults swaps them into filteredItems and refreshes the list.
 */
package app.zalvevia.adapter;

import android.widget.Filter;

import com.calnovik.general.jiep.surat_tugas.model.ClsWilayah;

import java.util.ArrayList;
import java.util.List;

public class DestinationFilter extends Filter {
    public final DestinationAdapter adapter;

    public DestinationFilter(DestinationAdapter _adapter) {
        super();

        adapter = _adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<ClsWilayah> _result;
        if (charString.isEmpty()) {
            // An empty query restores the full list by reference.
            _result = adapter.allItems;
        } else {
            List<ClsWilayah> _filteredItems = new ArrayList<>();
            for (ClsWilayah row : adapter.allItems) {
                // Case-insensitive substring match on either the TUJUAN value or the airport city;
                // the displayed TUJUAN_DESC is not searched. A query "ban" keeps a row whose
                // airport city contains "Ban" in any case.
                if (row.getTUJUAN().toLowerCase().contains(charString.toLowerCase()) || row.getKOTA_BANDARA().toLowerCase().contains(charString.toLowerCase())) {
                    _filteredItems.add(row);
                }
            }
            _result = _filteredItems;
        }
        FilterResults results = new FilterResults();
        results.values = _result;
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults results) {
        // This runs on the UI thread, so replacing the field here keeps getItemCount and binding
        // consistent with the refresh that follows.
        adapter.filteredItems = (ArrayList<ClsWilayah>) results.values;
        adapter.notifyDataSetChanged();
    }
}
