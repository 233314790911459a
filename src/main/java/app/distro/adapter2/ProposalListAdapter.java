/*
 * RecyclerView adapter for proposal requests that can be narrowed by a text search on the request
 * number. It keeps the full list in proposals and the shown list in filtered, and the rows, the
 * item count and the detail click listener all read filtered. The filter builds a new list on a
 * worker thread and swaps it in on the UI thread, then refreshes all rows. Each row shows a status
 * label, the request number and the last modified date.
 */
package app.distro.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.general.jiep.distro.model.ClsProposalRequest;

import java.util.ArrayList;
import java.util.List;

public class ProposalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public List<ClsProposalRequest> proposals;
    /**
     * Starts as the same list object as proposals and is replaced whole by the filter, never
     * edited in place.
     */
    public List<ClsProposalRequest> filtered;
    public Context context;
    /**
     * One filter instance is reused for every query.
     */
    private final ProposalFilter filter = new ProposalFilter(this);

    public ProposalListAdapter(Context context, List<ClsProposalRequest> proposals) {
        this.context = context;
        this.proposals = proposals;
        this.filtered = proposals;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_distro_list_progress, parent,false);
        return new ProposalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ProposalViewHolder viewHolder = (ProposalViewHolder) holder;
        // Only status 2 and 3 set a label; any other status clears the label.
        if (filtered.get(position).getStatus_request_id() == 2){
            viewHolder.statusNeed.setText("Need Approved");
        } else if (filtered.get(position).getStatus_request_id() == 3){
            if (filtered.get(position).getWaybill_complete()){
                viewHolder.statusNeed.setText("Waybill Complete");
            }else{
                viewHolder.statusNeed.setText("Need Waybill");
            }
        } else {
            viewHolder.statusNeed.setText("");
        }
        viewHolder.proposalNumber.setText(filtered.get(viewHolder.getAdapterPosition()).getRequest_number());
        // Without a last-modified value the date is cleared.
        if (filtered.get(viewHolder.getAdapterPosition()).getLast_modified() != null){
            // The input pattern carries milliseconds and a numeric zone offset, and only the day,
            // month and year are kept in the label.
            String lastModif = DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd/MM/yyyy", filtered.get(viewHolder.getAdapterPosition()).getLast_modified());
            viewHolder.updateDate.setText(lastModif);
        } else {
            viewHolder.updateDate.setText("");
        }
        // Because publishResults refreshes every row, each visible row is rebound and gets a
        // listener with a position into the new filtered list.
        viewHolder.masterLayout.setOnClickListener(new ProposalDetailClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a query with no matches shows zero rows.
        return filtered.size();
    }


    public class ProposalViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout masterLayout;
        public TextView proposalNumber, updateDate, statusNeed;

        public ProposalViewHolder(View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.rlt_master);
            proposalNumber = itemView.findViewById(R.id.tv_proposal_number);
            updateDate = itemView.findViewById(R.id.tv_update_date);
            statusNeed = itemView.findViewById(R.id.tv_status_need);
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class ProposalFilter extends Filter {
        private final ProposalListAdapter adapter;

        public ProposalFilter(ProposalListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Runs on a worker thread; filtered is only replaced in publishResults on the UI thread.
            String query = charSequence.toString();
            List<ClsProposalRequest> result;

            // An empty query restores the full list itself, not a copy, so filtered and proposals
            // become the same object again.
            if (query.isEmpty()){
                result = adapter.proposals;
            }else {
                ArrayList<ClsProposalRequest> temp = new ArrayList<>();
                for (ClsProposalRequest request : adapter.proposals){
                    // Case-insensitive substring match: the query "req-00" keeps request number
                    // "REQ-0012" and drops "PR-1000".
                    if (request.getRequest_number().toLowerCase().contains(query.toLowerCase())){
                        temp.add(request);
                    }
                }
                result = temp;
            }
            FilterResults results = new FilterResults();
            results.values = result;
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The worker's result replaces filtered here, and notifyDataSetChanged redraws every
            // row from it.
            adapter.filtered = (ArrayList<ClsProposalRequest>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
