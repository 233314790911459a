/*
 * Narrows ProposalAdapter's list by a case-insensitive substring match on the request number.
 * performFiltering always scans adapter.items, the full list, so each query starts over instead of
 * narrowing the last result. publishResults stores the outcome in filteredItems and redraws the
 * list.
 */
package app.distro.adapter2;

import android.widget.Filter;

import com.calnovik.onepama.jiep.distro.model.ClsProposalRequest;

import java.util.ArrayList;

public class ProposalFilter extends Filter {

    public final ProposalAdapter adapter;

    public ProposalFilter(ProposalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (charString.isEmpty()) {
            // An empty query shows the full list again
            filterResults.values = adapter.items;
        } else {
            ArrayList<ClsProposalRequest> filteredList = new ArrayList<>();
            for (ClsProposalRequest row : adapter.items) {
                if (row.getRequest_number().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults results) {
        adapter.filteredItems = (ArrayList<ClsProposalRequest>) results.values;
        adapter.notifyDataSetChanged();
    }
}
