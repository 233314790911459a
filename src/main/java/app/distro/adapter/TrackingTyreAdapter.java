/*
 * Lists tracked tyres with serial number, request number, package and tyre status, and filters
 * them by serial number. details keeps the full list, while filteredDetails is the one counted,
 * bound and indexed by TrackingTyreClickListener; both begin as the same list. The Filter from
 * getFilter collects matches in performFiltering, off the main thread, and publishResults swaps in
 * the result and refreshes all rows.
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

import com.calnovik.general.jiep.distro.model.ClsProposalDetail;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class TrackingTyreAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<ClsProposalDetail> details;
    /**
     * Starts as the very same list object as details, and an empty query puts that object back.
     */
    public List<ClsProposalDetail> filteredDetails;

    public TrackingTyreAdapter(Context context, List<ClsProposalDetail> details) {
        this.context = context;
        this.details = details;
        this.filteredDetails = details;
    }

    @Override
    public int getItemCount() {
        return filteredDetails.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrackingTyreViewHolder viewHolder = (TrackingTyreViewHolder) holder;
        viewHolder.serialNumber.setText(filteredDetails.get(position).getSerial_number());
        viewHolder.proposalNumber.setText(filteredDetails.get(position).getRequest_number());
        viewHolder.packageName.setText(filteredDetails.get(position).getPackage_req());
        viewHolder.status.setText(filteredDetails.get(position).getTyre_status());
        // The listener captures this index into filteredDetails; each filter's full refresh
        // rebinds rows so listeners point into the new list.
        viewHolder.layout.setOnClickListener(new TrackingTyreClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_distro_list_tracking_tyre_temp, parent, false);
        return new TrackingTyreViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // A new filter on each call; it keeps no state beyond the adapter.
        return new TrackingTyreFilter(this);
    }

    public class TrackingTyreFilter extends Filter {
        public final TrackingTyreAdapter adapter;

        public TrackingTyreFilter(TrackingTyreAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraints) {
            // Expects a non-null constraint, since toString is called on it. An empty query
            // restores details; otherwise "7a" keeps serials "SN7A01" and "x7a" but not "7-a",
            // because matching is substring containment after lower-casing both sides.
            String queryString = constraints.toString();
            List<ClsProposalDetail> result;
            if (queryString.isEmpty()) {
                result = adapter.details;
            } else {
                ArrayList<ClsProposalDetail> filter = new ArrayList<>();
                for (ClsProposalDetail detail : adapter.details) {
                    // Each serial number must be non-null, as it is lower-cased before the check.
                    if (detail.getSerial_number().toLowerCase().contains(queryString.toLowerCase())) {
                        filter.add(detail);
                    }
                }
                // Only publishResults assigns filteredDetails, on the main thread.
                result = filter;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The cast needs an ArrayList: the filtered branch always builds one, and an empty
            // query returns details, so that list must be one too.
            adapter.filteredDetails = (ArrayList<ClsProposalDetail>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    public class TrackingTyreViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView serialNumber;
        public TextView proposalNumber;
        public TextView packageName;
        public TextView status;

        public TrackingTyreViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.rlt_master);
            serialNumber = itemView.findViewById(R.id.tv_serial_number);
            proposalNumber = itemView.findViewById(R.id.tv_proposal_number);
            packageName = itemView.findViewById(R.id.tv_package);
            status = itemView.findViewById(R.id.tv_status);
        }
    }
}
