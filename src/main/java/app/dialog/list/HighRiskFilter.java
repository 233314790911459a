/*
 * Finds the records in the adapter's full list whose text fields contain the query, ignoring case,
 * and hands the matches to the adapter for display. performFiltering builds the result from
 * allItems without touching the adapter. publishResults then replaces items and refreshes the
 * list. Android's Filter runs the first method on a worker thread and the second on the UI thread.
 */
package app.dialog.list;

import android.widget.Filter;

import com.calnovik.plan_high_risk.model.ClsHighrisk;

import java.util.ArrayList;
import java.util.List;

public class HighRiskFilter extends Filter {

    public final HighRiskAdapter adapter;

    public HighRiskFilter(HighRiskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        List<ClsHighrisk> resultList;
        // An empty query returns allItems itself rather than a copy, which restores the unfiltered
        // list.
        if (charString.isEmpty()) {
            resultList = adapter.allItems;
        } else {
            ArrayList<ClsHighrisk> filteredList = new ArrayList<>();
            // A record matches if any of eleven fields contains the query; null fields are
            // skipped. For example, the query "ab" matches a district of "Site AB". Dates are
            // matched against their raw server text, not the day/month/year text the rows show.
            for (ClsHighrisk item : adapter.allItems) {
                if ((item.getDistrik() != null && item.getDistrik().toLowerCase().contains(charString.toLowerCase())) ||
                        (item.getLokasi_hr() != null && item.getLokasi_hr().toLowerCase().contains(charString.toLowerCase())) ||
                        (item.getActivity() != null && item.getActivity().toLowerCase().contains(charString.toLowerCase())) ||
                                (item.getLokasi_pelaksanaan() != null && item.getLokasi_pelaksanaan().toLowerCase().contains(charString.toLowerCase())) ||
                                (item.getStart_date() != null && item.getStart_date().toLowerCase().contains(charString.toLowerCase())) ||
                                (item.getStop_date() != null && item.getStop_date().toLowerCase().contains(charString.toLowerCase())) ||
                                (item.getDept_in_charge() != null && item.getDept_in_charge().toLowerCase().contains(charString.toLowerCase())) ||
                                (item.getNrp_gl_1() != null && item.getNrp_gl_1().toLowerCase().contains(charString.toLowerCase())) ||
                                (item.getNrp_gl_2() != null && item.getNrp_gl_2().toLowerCase().contains(charString.toLowerCase())) ||
                                (item.getNrp_gl_3() != null && item.getNrp_gl_3().toLowerCase().contains(charString.toLowerCase())) ||
                                (item.getNrp_mic_1() != null && item.getNrp_mic_1().toLowerCase().contains(charString.toLowerCase()))) {
                    filteredList.add(item);
                }
            }
            resultList = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = resultList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // notifyDataSetChanged rebinds all rows, so each new listener's position refers to this
        // new list.
        adapter.items = (ArrayList<ClsHighrisk>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
