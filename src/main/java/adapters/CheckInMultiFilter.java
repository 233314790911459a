/*
 * Narrows a CheckInMultiAdapter's rows to records whose check-in or check-out text contains the
 * query, ignoring case. The list is built from izinList in performFiltering, off the UI thread.
 * publishResults then replaces filteredList and triggers a full redraw.
 */
package adapters;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.mess.model.ClsIzin;

import java.util.ArrayList;
import java.util.List;

public class CheckInMultiFilter extends Filter {

    private final CheckInMultiAdapter adapter;

    public CheckInMultiFilter(CheckInMultiAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        final String filterPattern = charSequence.toString();
        final Object resultValues;
        // An empty query hands back izinList itself, restoring every row without copying.
        if (filterPattern.isEmpty()) {
            resultValues = adapter.izinList;
        } else {
            final List<ClsIzin> filteredList = new ArrayList<>();

            for (ClsIzin izin : adapter.izinList) {
                // A record with an empty cek_in is tested on cek_out only. Example: query "T14"
                // lowercases to "t14" and keeps a row whose lowercased cek_out contains
                // "t14:05:00".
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
            // Handed to publishResults, which assigns it on the UI thread.
            resultValues = filteredList;
        }

        final FilterResults filterResults = new FilterResults();
        filterResults.values = resultValues;

        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredList = (ArrayList<ClsIzin>) filterResults.values;
        // notifyDataSetChanged rebinds every row, which also reinstalls each row's listeners with
        // its new position.
        adapter.notifyDataSetChanged();
    }
}
