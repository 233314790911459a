/*
 * Filter for IdpTeknikalAdapter. performFiltering builds the matching list from the adapter's
 * allData, and publishResults installs it as filteredData and notifies the adapter to redraw.
 */
package app.subordinate.list;

import android.widget.Filter;

import com.calnovik.general.jiep.pertama_online.model.ClsListIdpTeknikal;

import java.util.ArrayList;
import java.util.List;

public class IdpTeknikalFilter extends Filter {

    public final IdpTeknikalAdapter adapter;

    public IdpTeknikalFilter(IdpTeknikalAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        List<ClsListIdpTeknikal.Datum> result;
        // An empty search returns the allData list itself, so clearing the search shows the full
        // source list again.
        if (constraint.toString().isEmpty()) {
            result = adapter.allData;
        } else {
            List<ClsListIdpTeknikal.Datum> filtered = new ArrayList<>();
            for (ClsListIdpTeknikal.Datum data : adapter.allData) {
                // The match is a case-insensitive substring test on name, IDP year or position
                // description. For example, "eng" matches a position of "Engineer", and "23"
                // matches a year of "2023".
                if (data.getnAMA().toLowerCase().contains(constraint.toString().toLowerCase()) ||
                        data.getiDP_YEAR().toLowerCase().contains(constraint.toString().toLowerCase()) ||
                        data.getpOSITION_DESC().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    filtered.add(data);
                }
            }
            // The adapter's list is only replaced in publishResults, on the UI thread.
            result = filtered;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // filteredData is replaced with the new list, and the adapter is told to redraw all rows
        // from it.
        adapter.filteredData = (ArrayList<ClsListIdpTeknikal.Datum>) results.values;
        adapter.notifyDataSetChanged();
    }

}
