/*
 * Lists receiving proposals by request number, requester and district, and lets a search text
 * narrow them. proposals keeps the full list, while filteredProposals is what the RecyclerView
 * counts and binds and what the click listener indexes. getFilter returns a Filter that matches
 * request numbers case-insensitively in performFiltering, which Filter runs off the main thread,
 * then publishResults swaps the shown list and refreshes every row.
 */
package app.distro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.distro.model.ClsProposalRequest;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class ReceivingProposalListAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<ClsProposalRequest> proposals;
    /**
     * Starts as the very same list object as proposals, and an empty query puts that object back.
     */
    public List<ClsProposalRequest> filteredProposals;

    public ReceivingProposalListAdapter(Context context, List<ClsProposalRequest> proposals) {
        this.context = context;
        this.proposals = proposals;
        this.filteredProposals = proposals;
    }

    @Override
    public int getItemCount() {
        return filteredProposals.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReceivingProposalViewHolder viewHolder = (ReceivingProposalViewHolder) holder;
        viewHolder.proposalNumber.setText(filteredProposals.get(position).getRequest_number());
        viewHolder.nrp.setText(filteredProposals.get(position).getRequest_by());
        viewHolder.district.setText(filteredProposals.get(position).getDistrict());
        // The listener captures this index into filteredProposals; the full refresh after each
        // filter rebinds rows, so listeners get indices into the new list.
        viewHolder.layout.setOnClickListener(new ReceivingProposalClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_distro_list_receiving_propose_temp, parent, false);
        return new ReceivingProposalViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // A new filter on each call; it holds no state but the adapter.
        return new ReceivingProposalFilter(this);
    }

    public class ReceivingProposalFilter extends Filter {
        public final ReceivingProposalListAdapter adapter;

        public ReceivingProposalFilter(ReceivingProposalListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraints) {
            // Expects a non-null constraint, since toString is called on it. An empty query
            // restores the whole list; otherwise matching is substring containment after
            // lower-casing both sides, so "ab" keeps "REQ-AB-01" and "xab" but not "a-b".
            String queryString = constraints.toString();
            List<ClsProposalRequest> result;
            if (queryString.isEmpty()) {
                result = adapter.proposals;
            } else {
                ArrayList<ClsProposalRequest> filter = new ArrayList<>();
                for (ClsProposalRequest proposal : adapter.proposals) {
                    // Every proposal's request number must be non-null here, as it is lower-cased
                    // before the check.
                    if (proposal.getRequest_number().toLowerCase().contains(queryString.toLowerCase())) {
                        filter.add(proposal);
                    }
                }
                // Becomes the shown list only in publishResults, on the main
                // thread.
                result = filter;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The cast needs an ArrayList: the filtered branch always builds one, and the
            // empty-query branch returns proposals, so that list must be one too.
            adapter.filteredProposals = (ArrayList<ClsProposalRequest>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    public class ReceivingProposalViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView proposalNumber;
        public TextView nrp;
        public TextView district;

        public ReceivingProposalViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.rlt_master);
            proposalNumber = itemView.findViewById(R.id.tv_proposal_number);
            nrp = itemView.findViewById(R.id.tv_nrp);
            district = itemView.findViewById(R.id.tv_district);
        }
    }
}
