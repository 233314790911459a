/*
 * Searches a CheckInAdapter's izinList by cek_in and cek_out text and swaps the result into its
 * filteredList. performFiltering builds the list off the UI thread, and publishResults assigns it
 * and asks the adapter to redraw.
 */
package adapters;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.mess.model.ClsIzin;

import java.util.ArrayList;
import java.util.List;

public class CheckInFilter extends Filter {

    private final CheckInAdapter adapter;

    public CheckInFilter(CheckInAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        final String filterPattern = charSequence.toString();
        final Object resultValues;
        // An empty pattern returns izinList itself, not a copy, so the adapter shows the full
        // source again.
        if (filterPattern.isEmpty()) {
            resultValues = adapter.izinList;
        } else {
            final List<ClsIzin> filteredList = new ArrayList<>();

            for (ClsIzin izin : adapter.izinList) {
                // Matching is a case-insensitive substring test. Records with an empty cek_in are
                // matched on cek_out alone; others match if either field contains the pattern. For
                // example, "09:30" keeps a row whose cek_in ends with "T09:30:00".
                if (TextUtils.isEmpty(izin.getCek_in().toString().toLowerCase())){
                    if (izin.getCek_out().toString().toLowerCase().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(izin);
                    }
                }else{
                    if (izin.getCek_in().toString().toLowerCase().contains(filterPattern.toLowerCase()) || izin.getCek_out().toString().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(izin);
                    }
                }
            }
            // filteredList is handed to publishResults, which assigns it on the UI thread.
            resultValues = filteredList;
        }

        final FilterResults filterResults = new FilterResults();
        filterResults.values = resultValues;

        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredList = (ArrayList<ClsIzin>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
