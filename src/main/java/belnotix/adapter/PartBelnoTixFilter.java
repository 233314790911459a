/*
 * Search for PartBelnoTixAdapter: performFiltering keeps rows of adapter.allItems whose fields
 * contain the query, ignoring case, and publishResults installs the result as adapter.items and
 * refreshes the list. An empty query restores allItems itself.
 */
package belnotix.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;

import java.util.ArrayList;

public class PartBelnoTixFilter extends Filter {
    public final PartBelnoTixAdapter adapter;

    public PartBelnoTixFilter(PartBelnoTixAdapter adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        Object values;
        if (charString.isEmpty()) {
            values = adapter.allItems;
        } else {
            ArrayList<ClsPartBelnoTix> filteredList = new ArrayList<>();
            for (final ClsPartBelnoTix row : adapter.allItems) {
                // TextUtils.isEmpty is true for null or "", so tlid is only searched when present.
                // For example, query "pit" keeps a row with an empty tlid and lokasi "Pit 2"
                // through the lokasi test. A null lokasi or keterangan still throws
                // NullPointerException.
                if (!TextUtils.isEmpty(row.getTlid())) {

                    if (row.getTlid().toLowerCase().contains(charString.toLowerCase())
                            ||row.getLokasi().toLowerCase().contains(charString.toLowerCase())
                            ||row.getKeterangan().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }else{
                    if (row.getLokasi().toLowerCase().contains(charString.toLowerCase())
                            ||row.getKeterangan().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }
            }
            values = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = values;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast needs an ArrayList, which the empty-query path meets only if allItems is one.
        adapter.items = (ArrayList<ClsPartBelnoTix>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
