/*
 * Runs text search for SummaryStartStopDetailAdapter. Android's Filter calls performFiltering on a
 * worker thread to build the matching list, then publishResults on the UI thread to install it as
 * the adapter's displayedItems and rebind. A record matches when any of eight text fields contains
 * the keyword, ignoring case; an empty keyword returns allItems itself.
 */
package app.highrisk.adapter;

import android.widget.Filter;

import com.calnovik.monitor_daily_plan_high_risk.model.ClsSummaryStartStopDetail;

import java.util.ArrayList;

public class SummaryStartStopDetailFilter extends Filter {

    private final SummaryStartStopDetailAdapter adapter;

    public SummaryStartStopDetailFilter(SummaryStartStopDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence keyword) {
        // Collects matches in allItems order; created on every pass, so results never accumulate
        // across searches.
        ArrayList<ClsSummaryStartStopDetail> filteredList = new ArrayList();
        FilterResults results = new FilterResults();
        String charString = keyword.toString();
        // Returning allItems itself, not a copy, makes displayedItems and allItems the same list
        // again.
        if (charString.isEmpty()) {
            results.values = adapter.allItems;
        } else {
            for (ClsSummaryStartStopDetail temuan : adapter.allItems) {
                // Field and keyword are both lower-cased, so keyword aBc matches a field holding
                // xABCx. The || chain stops at the first field that matches, and each record is
                // added at most once.
                if (temuan.getDistrik().toLowerCase().contains(charString.toLowerCase())
                        || temuan.getLokasi_hr().toLowerCase().contains(charString.toLowerCase())
                        || temuan.getActivity().toLowerCase().contains(charString.toLowerCase())
                        || temuan.getLokasi_pelaksanaan().toLowerCase().contains(charString.toLowerCase())
                        || temuan.getStart_date().toLowerCase().contains(charString.toLowerCase())
                        || temuan.getStop_date().toLowerCase().contains(charString.toLowerCase())
                        || temuan.getLast_status_hr().toLowerCase().contains(charString.toLowerCase())
                        || temuan.getLast_status_hr_time().toLowerCase().contains(charString.toLowerCase())
                ) {
                    filteredList.add(temuan);
                }
            }
            results.values = filteredList;
        }

        return results;
    }

    @Override
    protected void publishResults(CharSequence keyword, FilterResults results) {
        // Runs on the UI thread, so the adapter's list is swapped only where binding also reads
        // it.
        adapter.displayedItems = (ArrayList<ClsSummaryStartStopDetail>) results.values;
        // A full rebind renumbers every row and moves vBody to the new last row.
        adapter.notifyDataSetChanged();
    }
}
