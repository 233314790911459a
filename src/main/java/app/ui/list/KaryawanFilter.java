/*
 * Narrows a KaryawanAdapter to the entries of allKaryawan whose getName or getNrp contains the
 * keyword, ignoring case. performFiltering writes the result into the adapter's filteredKaryawan
 * at once and returns it. publishResults assigns it again from the results and calls
 * notifyDataSetChanged. An empty keyword sets filteredKaryawan back to the allKaryawan list object
 * itself, not a copy.
 */
package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsFTWSubconListKaryawan;

import java.util.ArrayList;

public class KaryawanFilter extends Filter {

    public final KaryawanAdapter adapter;

    public KaryawanFilter(KaryawanAdapter karyawanAdapter) {
        this.adapter = karyawanAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String keyword = charSequence.toString();

        if (keyword.isEmpty()) {
            adapter.filteredKaryawan = adapter.allKaryawan;
        } else {
            ArrayList<ClsFTWSubconListKaryawan> tempFiltered = new ArrayList<>();
            for (ClsFTWSubconListKaryawan allUnit : adapter.allKaryawan) {

                if (!TextUtils.isEmpty(allUnit.getName()) && !TextUtils.isEmpty(allUnit.getNrp())) {

                    // Either field can match: keyword "123" keeps an entry whose getNrp is "A1234"
                    // even if its name does not contain it.
                    if (allUnit.getName().toLowerCase().contains(keyword.toLowerCase())
                            || allUnit.getNrp().toLowerCase().contains(keyword.toLowerCase())) {
                        tempFiltered.add(allUnit);
                    }
                } else if (allUnit.getName().toLowerCase().contains(keyword.toLowerCase())
                        || allUnit.getNrp().toLowerCase().contains(keyword.toLowerCase())) {
                    tempFiltered.add(allUnit);
                }
            }
            adapter.filteredKaryawan = tempFiltered;
        }

        Filter.FilterResults karyawanFilterResults = new Filter.FilterResults();
        karyawanFilterResults.values = adapter.filteredKaryawan;

        return karyawanFilterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Android runs publishResults on the UI thread, so this notify is what triggers the
        // visible update.
        adapter.filteredKaryawan = (ArrayList<ClsFTWSubconListKaryawan>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
