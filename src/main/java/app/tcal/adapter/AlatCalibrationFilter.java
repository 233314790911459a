/*
 * Filters AlatCalibrationAdapter's rows by a case-insensitive substring match against brand, tool
 * name and serial number. It reads alatListFull and writes the result into the adapter's alatList.
 */
package app.tcal.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import java.util.ArrayList;

public class AlatCalibrationFilter extends Filter {
    private final AlatCalibrationAdapter adapter;

    public AlatCalibrationFilter(AlatCalibrationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();

        // An empty query publishes alatListFull itself rather than a copy, so alatList and
        // alatListFull become the same list again.
        if (charString.isEmpty()) {
            filterResults.values = adapter.alatListFull;
        } else {
            ArrayList<ClsTcalListAlat> filteredOutlets = new ArrayList<>();
            for (ClsTcalListAlat row : adapter.alatListFull) {
                // TextUtils.isEmpty covers a null or empty brand, which is then left out of the
                // match; the query "ab" still matches a row whose sn is "XAB12".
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

            // Handed to publishResults, which applies it on the main thread.
            filterResults.values = filteredOutlets;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.alatList = (ArrayList<ClsTcalListAlat>) filterResults.values;
        // Redraws every row, since the new list can differ from the old one at any position.
        adapter.notifyDataSetChanged();
    }
}
