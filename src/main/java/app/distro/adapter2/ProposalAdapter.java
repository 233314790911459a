/*
 * Lists proposal requests with request number, requester and district, and supports search through
 * ProposalFilter. The adapter keeps two lists: items holds the full data and filteredItems holds
 * what is displayed. Both start as the same list, and the filter later replaces filteredItems with
 * a subset, or with the full list for an empty query. Counting and binding use filteredItems, so
 * row index i is a position in the shown list.
 */
package app.distro.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.distro.model.ClsProposalRequest;

import java.util.List;

public class ProposalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    public List<ClsProposalRequest> items;
    /**
     * Starts as the same reference as items; ProposalFilter.publishResults reassigns it after each
     * search.
     */
    public List<ClsProposalRequest> filteredItems;

    public ProposalAdapter(Context context, List<ClsProposalRequest> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
    }

    public class ProposalViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout master;
        public TextView proposalNumber;
        public TextView nrp;
        public TextView district;

        public ProposalViewHolder(View view) {
            super(view);
            master = view.findViewById(R.id.rlt_master);
            proposalNumber = view.findViewById(R.id.tv_proposal_number);
            nrp = view.findViewById(R.id.tv_nrp);
            district = view.findViewById(R.id.tv_district);
        }
    }

    /**
     * Builds a new filter on each call, and each one holds this adapter.
     */
    @Override
    public Filter getFilter() {
        return new ProposalFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Each bind attaches a fresh ReceivingClickListener with the index into filteredItems, which
     * replaces the old one on a recycled row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((ProposalViewHolder) holder).proposalNumber.setText(filteredItems.get(i).getRequest_number());
        ((ProposalViewHolder) holder).nrp.setText(filteredItems.get(i).getRequest_by());
        ((ProposalViewHolder) holder).district.setText(filteredItems.get(i).getDistrict());
        ((ProposalViewHolder) holder).master.setOnClickListener(new ReceivingClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_distro_list_receiving_propose, viewGroup, false);
        return new ProposalViewHolder(view);
    }
}
