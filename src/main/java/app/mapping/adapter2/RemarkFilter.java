/*
 * Text filter for WosRemarkAdapter that runs a case-insensitive substring search over the
 * adapter's filteredItems. Rows with an empty shift are matched on area, date and equipment number
 * only. Rows with a shift are also matched on activity, description, work-order number and
 * priority. performFiltering runs on a worker thread and only builds the result list;
 * publishResults then puts it into the adapter's items on the main thread and refreshes. An empty
 * query returns filteredItems itself, not a copy.
 */
package app.mapping.adapter2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;

import java.util.ArrayList;
import java.util.List;

public class RemarkFilter extends Filter {

    private final WosRemarkAdapter adapter;

    public RemarkFilter(WosRemarkAdapter unitAdapter) {
        super();
        this.adapter = unitAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // The query must be non-null, because calling toString on null throws here.
        String filterPattern = charSequence.toString();
        List<ClsWosListProgg> matches;
        if (filterPattern.isEmpty()) {
            // The shown list is only assigned in publishResults, on the main thread.
            matches = adapter.filteredItems;
        } else {
            List<ClsWosListProgg> filteredList = new ArrayList<>();
            // Both sides are lower-cased before the contains test, so a query of "PIT" matches a
            // value containing "pit".
            String filterInLowerCase = filterPattern.toLowerCase();
            for (ClsWosListProgg item : adapter.filteredItems) {
                // Example: "dozer" matches a row with a shift whose activity description contains
                // "Dozer". A row without a shift matches only if its area, date or equipment
                // number contains it.
                if (TextUtils.isEmpty(item.getShift())) {
                    if (item.getArea().toLowerCase().contains(filterInLowerCase)
                            || item.getTanggal().toLowerCase().contains(filterInLowerCase)
                            || item.getEquipno().toLowerCase().contains(filterInLowerCase)) {
                        filteredList.add(item);
                    }
                } else {
                    if (item.getArea().toLowerCase().contains(filterInLowerCase)
                            || item.getActivitydesc().toLowerCase().contains(filterInLowerCase)
                            || item.getActivity().toLowerCase().contains(filterInLowerCase)
                            || item.getArea().toLowerCase().contains(filterInLowerCase)
                            || item.getTanggal().toLowerCase().contains(filterInLowerCase)
                            || item.getEquipno().toLowerCase().contains(filterInLowerCase)
                            || item.getNowo().toLowerCase().contains(filterInLowerCase)
                            || item.getPriority().toLowerCase().contains(filterInLowerCase)) {
                        filteredList.add(item);
                    }
                }
            }

            matches = filteredList;
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast needs an ArrayList. The non-empty branch builds one, and the empty branch
        // passes filteredItems through, so that list must be an ArrayList as well.
        adapter.items = (ArrayList<ClsWosListProgg>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
