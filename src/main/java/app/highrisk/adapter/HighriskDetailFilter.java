/*
 * Filters the detail rows of a HighriskDetailAdapter by a search string. performFiltering builds
 * the match list from the adapter's allDetails, and publishResults puts it into displayedDetails
 * and redraws. Under Android's Filter, the first runs off the UI thread and the second runs on it,
 * so the adapter's list only changes in the second.
 */
package app.highrisk.adapter;

import android.widget.Filter;

import com.calnovik.monitor_daily_plan_high_risk.model.ClsPlanningActivityHighriskDetail;

import java.util.ArrayList;

public class HighriskDetailFilter extends Filter {
    public final HighriskDetailAdapter adapter;

    public HighriskDetailFilter(HighriskDetailAdapter highriskDetailAdapter) {
        super();
        this.adapter = highriskDetailAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String sequence = constraint.toString();
        FilterResults results = new FilterResults();
        // An empty query hands back the full list object itself, not a copy.
        if (sequence.isEmpty())
            results.values = adapter.allDetails;
        else {
            ArrayList<ClsPlanningActivityHighriskDetail> filteredList = new ArrayList<>();
            // A detail matches when any of its seven text fields contains the query, ignoring
            // case; null fields are skipped. For example, the query op matches a getStatus_sap
            // value of Open.
            for (ClsPlanningActivityHighriskDetail item : adapter.allDetails)
                if ((item.getNrp_pic() != null && item.getNrp_pic().toLowerCase().contains(sequence.toLowerCase()))
                        || (item.getName_pic() != null && item.getName_pic().toLowerCase().contains(sequence.toLowerCase()))
                        || (item.getPos_pic() != null && item.getPos_pic().toLowerCase().contains(sequence.toLowerCase()))
                        || (item.getId_ticket() != null && item.getId_ticket().toLowerCase().contains(sequence.toLowerCase()))
                        || (item.getKategori_temuan() != null && item.getKategori_temuan().toLowerCase().contains(sequence.toLowerCase()))
                        || (item.getTemuan_jenis() != null && item.getTemuan_jenis().toLowerCase().contains(sequence.toLowerCase()))
                        || (item.getStatus_sap() != null && item.getStatus_sap().toLowerCase().contains(sequence.toLowerCase()))
                )
                    filteredList.add(item);
            results.values = filteredList;
        }

        // The results carry the chosen list; publishResults sets it on the adapter.

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.displayedDetails = (ArrayList<ClsPlanningActivityHighriskDetail>) results.values;
        // Every row is redrawn, since the whole list reference has changed.
        adapter.notifyDataSetChanged();
    }
}
