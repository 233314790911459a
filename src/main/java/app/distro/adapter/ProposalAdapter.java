/*
 * Shows proposal requests and filters them by request number. allProposals holds everything given
 * to the adapter; filteredProposals is what the list counts, binds and clicks on. ProposalFilter
 * builds a subset from allProposals, and publishResults swaps it into filteredProposals and
 * redraws. Each row shows the request number, the last-modified date as dd/MM/yyyy, and a status
 * label derived from status_request_id and waybill_complete. Tapping a row opens its detail
 * through ProposalDetailClickListener.
 */
package app.distro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.distro.model.ClsProposalRequest;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class ProposalAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * Source list for every filter pass; filtering reads it but never changes it.
     */
    public List<ClsProposalRequest> allProposals;
    /**
     * Starts as the same list object as allProposals, so until a filter runs both fields refer to
     * one list.
     */
    public List<ClsProposalRequest> filteredProposals;

    public ProposalAdapter(Context context, List<ClsProposalRequest> allProposals) {
        this.context = context;
        this.allProposals = allProposals;
        filteredProposals = allProposals;
    }

    public class ProposalViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText, numberText, statusText;
        public RelativeLayout rowLayout;

        public ProposalViewHolder(@NonNull View itemView) {
            super(itemView);

            rowLayout = itemView.findViewById(R.id.rlt_master);
            numberText = itemView.findViewById(R.id.tv_proposal_number);
            dateText = itemView.findViewById(R.id.tv_update_date);
            statusText = itemView.findViewById(R.id.tv_status_need);
        }
    }

    @Override
    public int getItemCount() {
        return filteredProposals.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProposalViewHolder holders = (ProposalViewHolder) holder;

        // Status 2 and 3 set text; any other status clears the recycled holder's previous text.
        if (filteredProposals.get(position).getStatus_request_id() == 2) {
            holders.statusText.setText("Need Approved");
        }
        else if (filteredProposals.get(position).getStatus_request_id() == 3 && filteredProposals.get(position).getWaybill_complete()) {
            // Reached only for status 3 with waybill_complete true. The next branch catches every
            // other status 3, so these two branches must keep this order.
            holders.statusText.setText("Waybill Complete");
        }
        else if (filteredProposals.get(position).getStatus_request_id() == 3) {
            holders.statusText.setText("Need Waybill");
        }
        else {
            holders.statusText.setText("");
        }
        holders.numberText.setText(filteredProposals.get(holders.getAdapterPosition()).getRequest_number());

        // A null date clears the previous text in a recycled holder.
        if (filteredProposals.get(holders.getAdapterPosition()).getLast_modified()!=null){
            // Parses last_modified with pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ and keeps only day,
            // month and year, so any time of day on one date shows the same dd/MM/yyyy text.
            String newDate=DateFormatter.reformatDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ","dd/MM/yyyy",filteredProposals.get(holders.getAdapterPosition()).getLast_modified());
            holders.dateText.setText(newDate);
        }
        else {
            holders.dateText.setText("");
        }
        // The listener keeps this bind's position and resolves it against filteredProposals when
        // clicked.
        holders.rowLayout.setOnClickListener(new ProposalDetailClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_distro_list_progress_temp, parent, false);
        return new ProposalViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter tied to this adapter; the filter holds no other state.
        return new ProposalFilter(this);
    }

    public class ProposalFilter extends Filter {

        private final ProposalAdapter adapter;

        public ProposalFilter(ProposalAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence query) {
            // Expects a non-null query, since toString is called on it directly.
            String queryString = query.toString();

            List<ClsProposalRequest> result;
            if (queryString.isEmpty()) {
                // Hands the full list to publishResults, which sets the adapter list on the UI
                // thread.
                result = adapter.allProposals;
            }
            else {
                ArrayList<ClsProposalRequest> items = new ArrayList<>();
                for (ClsProposalRequest row : adapter.allProposals) {
                    // Case-insensitive substring match on the request number, keeping
                    // allProposals' order. For example, query "ab1" keeps "PR-AB100" and drops
                    // "PR-XY200".
                    if (row.getRequest_number().toLowerCase().contains(queryString.toLowerCase())) {
                        items.add(row);
                    }
                }
                result = items;
            }

            FilterResults filterResults = new FilterResults();
            // Only builds the result; no adapter field is changed here.
            filterResults.values = result;

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Later counts, binds and row clicks all use this list. With an empty query it is
            // allProposals itself again.
            adapter.filteredProposals = (ArrayList<ClsProposalRequest>) results.values;
            // The whole list is redrawn, since the subset can change in any way.
            adapter.notifyDataSetChanged();
        }
    }
}
