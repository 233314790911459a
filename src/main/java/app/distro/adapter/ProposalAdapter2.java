/*
 * Lists proposal requests with number, district, total, a day/month/year creation date and a
 * status label, and passes row clicks to ProposalItemClickListener. Status 2 rows are labelled
 * "Approve" and status 3 rows "Need Waybill", and the same two statuses decide which detail screen
 * a click opens. A null list counts as zero rows, so no binding happens for it.
 */
package app.distro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.DateFormatter;

import com.calnovik.general.jiep.distro.model.ClsProposalRequest;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ProposalAdapter2 extends RecyclerView.Adapter {
    public Context context;
    public List<ClsProposalRequest> proposals;

    public ProposalAdapter2(Context context, List<ClsProposalRequest> proposals) {
        this.context = context;
        this.proposals = proposals;
    }

    @Override
    public int getItemCount() {
        // Null counts as zero rows; binding indexes the list, so it only happens for rows counted
        // here.
        return proposals != null ? proposals.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProposalViewHolder viewHolder = (ProposalViewHolder) holder;
        // Only status 2 and 3 set a label; any other status clears whatever text the recycled
        // view last showed.
        if (proposals.get(position).getStatus_request_id() == 2) {
            viewHolder.needApproval.setText("Approve");
        } else if (proposals.get(position).getStatus_request_id() == 3) {
            viewHolder.needApproval.setText("Need Waybill");
        } else {
            viewHolder.needApproval.setText("");
        }
        viewHolder.proposalNumber.setText(proposals.get(viewHolder.getAdapterPosition()).getRequest_number());
        viewHolder.district.setText(proposals.get(viewHolder.getAdapterPosition()).getDistrict());
        // Integer.toString is needed because setText(int) would treat the number as a string
        // resource id.
        viewHolder.total.setText(Integer.toString(proposals.get(viewHolder.getAdapterPosition()).getTotal()));
        // Reformats the request date from its full timestamp pattern, with milliseconds and zone
        // offset, to day/month/year only.
        String date = DateFormatter.convert("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd/MM/yyyy", proposals.get(viewHolder.getAdapterPosition()).getRequest_date());
        viewHolder.createdDate.setText(date);
        // A new listener is made on every bind, capturing this position and holder; the listener
        // also reads the holder's position at click time.
        viewHolder.layout.setOnClickListener(new ProposalItemClickListener(this, position, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_distro_list_propose_temp, parent, false);
        return new ProposalViewHolder(view);
    }

    public class ProposalViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView proposalNumber;
        public TextView district;
        public TextView total;
        public TextView createdDate;
        public TextView needApproval;

        public ProposalViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.rlt_master);
            proposalNumber = itemView.findViewById(R.id.tv_proposal_number);
            district = itemView.findViewById(R.id.tv_district);
            total = itemView.findViewById(R.id.tv_total);
            createdDate = itemView.findViewById(R.id.tv_created_date);
            needApproval = itemView.findViewById(R.id.tv_need_approval);
        }
    }
}
