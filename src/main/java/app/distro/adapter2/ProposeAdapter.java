/*
 * RecyclerView adapter that lists proposal requests with a status label, request number, district,
 * total and request date. Tapping a row hands the adapter, the bound position and the holder to
 * ProposeClickListener. That listener picks the next screen by the same status ids used for the
 * label.
 */
package app.distro.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.general.jiep.distro.model.ClsProposalRequest;

import java.util.List;

public class ProposeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by ProposeClickListener at click time. It may be null, which shows as an empty list.
     */
    public List<ClsProposalRequest> proposals;
    public Context context;

    public ProposeAdapter(Context context, List<ClsProposalRequest> proposals) {
        this.context = context;
        this.proposals = proposals;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_distro_list_propose, parent,false);
        return new ProposeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ProposeViewHolder viewHolder = (ProposeViewHolder) holder;
        // Status 2 labels the row Approve and status 3 labels it Need Waybill. These are the two
        // statuses the click listener acts on.
        if (proposals.get(position).getStatus_request_id() == 2){
            viewHolder.needApproval.setText("Approve");
        } else if (proposals.get(position).getStatus_request_id() == 3){
            viewHolder.needApproval.setText("Need Waybill");
        }
        viewHolder.proposalNumber.setText(proposals.get(viewHolder.getAdapterPosition()).getRequest_number());
        viewHolder.district.setText(proposals.get(viewHolder.getAdapterPosition()).getDistrict());
        // The total is an int and is turned into decimal text, so 12 shows as "12".
        viewHolder.total.setText(Integer.toString(proposals.get(viewHolder.getAdapterPosition()).getTotal()));

        // The request date is reformatted from a timestamp with milliseconds and a zone offset to
        // day/month/year.
        String createdDate = DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd/MM/yyyy", proposals.get(viewHolder.getAdapterPosition()).getRequest_date());
        viewHolder.createdDate.setText(createdDate);

        // The listener keeps both the bind-time position and the holder. It reads the status
        // through the first and the request id through the second.
        viewHolder.masterLayout.setOnClickListener(new ProposeClickListener(this, position, viewHolder));
    }

    @Override
    public int getItemCount() {
        return (proposals != null) ? proposals.size() : 0;
    }


    public class ProposeViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout masterLayout;
        public TextView proposalNumber, district, total, createdDate, needApproval;

        public ProposeViewHolder(View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.rlt_master);
            proposalNumber = itemView.findViewById(R.id.tv_proposal_number);
            district = itemView.findViewById(R.id.tv_district);
            total = itemView.findViewById(R.id.tv_total);
            createdDate = (TextView) itemView.findViewById(R.id.tv_created_date);
            needApproval = itemView.findViewById(R.id.tv_need_approval);
        }
    }
}
