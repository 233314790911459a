/*
 * Filters HospitalAdapter's hospitals by a case-insensitive substring of the hospital code or
 * name, then publishes the result into the adapter's filteredHospitals and refreshes the list.
 */
package app.ui.list;

import android.widget.Filter;

import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsListRS;

import java.util.ArrayList;
import java.util.List;

public class HospitalFilter extends Filter {
    public final HospitalAdapter adapter;

    public HospitalFilter(HospitalAdapter hospitalAdapter) {
        super();
        adapter = hospitalAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        Object results;
        // An empty query returns the full hospitals list itself.
        if (charString.isEmpty()) {
            results = adapter.hospitals;
        } else {
            List<ClsListRS> filteredList = new ArrayList<>();
            for (ClsListRS row : adapter.hospitals) {
                // Both getters must return non-null values. Example: query "rs0" keeps a row coded
                // "RS01" whatever its name, because "rs01" contains "rs0".
                if (row.getKode_rs().toLowerCase().contains(charString.toLowerCase()) || row.getNama_rs().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            // The list is handed back here and the field is set only in publishResults, on
            // the UI thread.
            results = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = results;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast needs an ArrayList at runtime, including the adapter's original list on an
        // empty query.
        adapter.filteredHospitals = (ArrayList<ClsListRS>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
