/*
 * Filters SummaryStartStopAdapter rows by keyword. performFiltering runs off the UI thread and
 * scans allItems. A record is kept when its district, location, activity, execution location,
 * start or stop date, last status, or status time contains the keyword, ignoring case.
 * publishResults then puts the result in displayedItems and asks for a full redraw.
 */
package app.highrisk.adapter;

import android.widget.Filter;

import com.calnovik.monitor_daily_plan_high_risk.model.ClsSummaryStartStop;

import java.util.ArrayList;

public class SummaryStartStopFilter extends Filter {

    private final SummaryStartStopAdapter adapter;

    public SummaryStartStopFilter(SummaryStartStopAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence keyword) {
        // Fresh list per pass, holding matches in source order.
        ArrayList<ClsSummaryStartStop> filteredList = new ArrayList();
        FilterResults results = new FilterResults();
        String charString = keyword.toString();
        // An empty keyword hands back allItems, which ends the search and shows every record
        // again.
        if (charString.isEmpty()) {
            results.values = adapter.allItems;
        } else {
            for (ClsSummaryStartStop temuan : adapter.allItems) {
                // Matching compares the raw date strings, so a date typed as it appears in the
                // server timestamp matches, but the dd/MM/yyyy form shown on screen does not.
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
        // Replaces the adapter's shown list on the UI thread; allItems is left untouched for the
        // next search.
        adapter.displayedItems = (ArrayList<ClsSummaryStartStop>) results.values;
        // Rebinds all rows, since rows are numbered by position.
        adapter.notifyDataSetChanged();
    }
}
