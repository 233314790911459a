/*
 * Filters an AlterAdapter by a case-insensitive substring match of the keyword against each item's
 * getLokasialter. performFiltering searches the adapter's filteredAlters and writes the result
 * straight into allAlters. publishResults then writes the same list again from the FilterResults
 * and calls notifyDataSetChanged, so the RecyclerView redraws. An empty keyword sets allAlters
 * back to the filteredAlters list object itself.
 */
package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsAlterSummary;

import java.util.ArrayList;

public class AlterFilter extends Filter {
    public final AlterAdapter adapter;

    public AlterFilter(AlterAdapter alterAdapter) {
        this.adapter = alterAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // toString is called directly on the constraint, so running the filter with a null
        // constraint throws here.
        String keyword = charSequence.toString();
        if (keyword.isEmpty()) {
            this.adapter.allAlters = this.adapter.filteredAlters;
        } else {
            ArrayList<ClsAlterSummary> tempFiltered = new ArrayList<>();
            for (ClsAlterSummary allUnit : this.adapter.filteredAlters) {
                if (!TextUtils.isEmpty(allUnit.getLokasialter()) && !TextUtils.isEmpty(allUnit.getLokasialter())) {
                    // Both sides are lowercased, so keyword "pit" matches a location of "Pit A".
                    if (allUnit.getLokasialter().toLowerCase().contains(keyword.toLowerCase()) ||
                            allUnit.getLokasialter().toLowerCase().contains(keyword.toLowerCase())) {
                        tempFiltered.add(allUnit);
                    }
                } else if (allUnit.getLokasialter().toLowerCase().contains(keyword.toLowerCase())) {
                    tempFiltered.add(allUnit);
                }
            }
            this.adapter.allAlters = tempFiltered;
        }
        FilterResults fr = new FilterResults();
        fr.values = this.adapter.allAlters;
        return fr;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Android runs publishResults on the UI thread, so this notify is the point where the
        // RecyclerView picks up the new list.
        this.adapter.allAlters = (ArrayList<ClsAlterSummary>) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
