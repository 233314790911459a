/*
 * Click handler for a proposal row that routes by request status, and each screen it opens is
 * given the request id. Status 2 opens the approval detail screen and status 3 the waybill detail
 * screen. Any other status does nothing on tap.
 */
package app.distro.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.jiep.distro.activity.DetailApproveProposalActivity;
import com.calnovik.onepama.jiep.distro.activity.DetailWaybillProposalActivity;

public class ProposeClickListener implements View.OnClickListener {
    public final ProposeAdapter adapter;
    public final int position;
    public final ProposeAdapter.ProposeViewHolder holder;

    public ProposeClickListener(ProposeAdapter adapter, int position, ProposeAdapter.ProposeViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The status is read at the bind-time position, while the request id below uses the
        // holder's current adapter position.
        if (adapter.proposals.get(position).getStatus_request_id() == 2){
            Intent i = new Intent(adapter.context, DetailApproveProposalActivity.class);
            i.putExtra("header", "Detail Proposal");
            // The id is passed under the extra "pid" in both branches.
            i.putExtra("pid", adapter.proposals.get(holder.getAdapterPosition()).getPid_request());
            adapter.context.startActivity(i);
        } else if (adapter.proposals.get(position).getStatus_request_id() == 3){
            Intent i = new Intent(adapter.context, DetailWaybillProposalActivity.class);
            i.putExtra("header", "Detail Proposal");
            i.putExtra("pid", adapter.proposals.get(holder.getAdapterPosition()).getPid_request());
            adapter.context.startActivity(i);
        }
    }
}
