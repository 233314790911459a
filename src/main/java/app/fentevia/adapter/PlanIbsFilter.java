/*
 * Searches the adapter's full plan list without regard to case and hands the matches back to the
 * adapter for display. performFiltering builds the result off the UI thread, and publishResults
 * installs it and redraws.
 */
package app.fentevia.adapter;

import android.widget.Filter;

import com.calnovik.general.jiep.off_hire.model.ClsPlanIbs;

import java.util.ArrayList;

public class PlanIbsFilter extends Filter {
    public final PlanIbsAdapter adapter;

    public PlanIbsFilter(PlanIbsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        // An empty query restores the whole source list instead of scanning it.
        if (charString.isEmpty()) {
            filterResults.values = adapter.fullPlanList;
        } else {
            ArrayList<ClsPlanIbs> filteredList = new ArrayList<>();
            for (ClsPlanIbs model : adapter.fullPlanList) {
                // A row is kept when any of its four text fields contains the query, ignoring
                // case; for example 'ab' matches the equipment number 'XAB12'.
                if (model.getEquipno().toLowerCase().contains(charString.toLowerCase()) ||
                        model.getEgi_model().toLowerCase().contains(charString.toLowerCase()) ||
                        model.getDstrct_code().toLowerCase().contains(charString.toLowerCase()) ||
                        model.getStatus_unit().toLowerCase().contains(charString.toLowerCase())
                ) {
                    filteredList.add(model);
                }
            }
            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Runs on the UI thread, so the list swap and the full redraw both happen where the list
        // is drawn.
        adapter.planList = (ArrayList<ClsPlanIbs>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
