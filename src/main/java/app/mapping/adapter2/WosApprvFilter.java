/*
 * Narrows the approval adapter's rows to those containing a typed text, matching
 * case-insensitively as substrings. performFiltering always scans adapter.filteredItems, the full
 * list. publishResults stores the result in adapter.items and refreshes the list, so each search
 * starts from all rows rather than from the previous result.
 */
package app.mapping.adapter2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;

import java.util.ArrayList;

public class WosApprvFilter extends Filter {

    private final WosApprvAdapter adapter;


    public WosApprvFilter(WosApprvAdapter adapter){
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        // The constraint must be non-null, since toString is called on it directly.
        String filterPattern = charSequence.toString();
        FilterResults results = new FilterResults();

        if (filterPattern.isEmpty()) {

            // An empty pattern returns the full list object itself, not a copy, restoring every
            // row.
            results.values = adapter.filteredItems;

        } else {

            ArrayList<ClsWosListApprv> filteredList = new ArrayList<>();

            for (ClsWosListApprv item : adapter.filteredItems) {
                // Rows with an empty shift are matched only on area, tanggal and equipno; rows
                // with a shift are also matched on activitydesc, activity, nowo and priority. For
                // example, "ex" matches equipno "EX01" in both cases.
                if(TextUtils.isEmpty(item.getShift())){
                    if(item.getArea().toLowerCase().contains(filterPattern.toLowerCase()) || item.getTanggal().toLowerCase().contains(filterPattern.toLowerCase()) || item.getEquipno().toLowerCase().contains(filterPattern.toLowerCase())){
                        filteredList.add(item);
                    }
                }else{
                    if(item.getArea().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getActivitydesc().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getActivity().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getArea().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getTanggal().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getEquipno().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getNowo().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getPriority().toLowerCase().contains(filterPattern.toLowerCase())){
                        filteredList.add(item);
                    }
                }
            }

            results.values = filteredList;

        }

        return results;

    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast requires values to be an ArrayList; in the empty-pattern case that is the list
        // given to the adapter's constructor.
        adapter.items = (ArrayList<ClsWosListApprv>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
