/*
 * Narrows MellatraSummaryAdapter rows with a case-insensitive substring match. A summary with an
 * empty mobile id is matched on its name, and any other on its NRP. performFiltering reads
 * adapter.summaries, and publishResults stores the result in adapter.filteredSummaries and
 * redraws.
 */
package app.mellatra.summary;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.mellatra.model.ClsMellatraSummary;

import java.util.ArrayList;
import java.util.List;

public class MellatraSummaryFilter extends Filter {
    private final MellatraSummaryAdapter adapter;

    public MellatraSummaryFilter(MellatraSummaryAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        // A null constraint throws here, so clearing the filter means passing an empty string.
        final String filterPattern = constraint.toString();

        final List<ClsMellatraSummary> resultList;

        // no name filter
        if (filterPattern.isEmpty()) {
            // The full list object itself is returned, so filteredSummaries and summaries become
            // the same list again.
            resultList = adapter.summaries;
        }
        else{
            final List<ClsMellatraSummary> filteredList = new ArrayList<>();

            for (ClsMellatraSummary item : adapter.summaries) {
                // The field tested depends on the mobile id. With the pattern "ag", a summary with
                // no mobile id and name "Agus" matches. A summary with mobile id "U1" and NRP
                // "123" does not, even if its name contains "ag".
                if(TextUtils.isEmpty(item.getMobileid())){
                    if (item.getNama().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(item);
                    }
                }else{
                    if (item.getNrp().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
            }
            resultList = filteredList;
        }

        final FilterResults results = new FilterResults();
        results.values = resultList;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Assigns the list that performFiltering produced, then redraws every row.
        adapter.filteredSummaries = (ArrayList<ClsMellatraSummary>) results.values;
        adapter.notifyDataSetChanged();
    }
}
