/*
 * Opens the detail screen for a clicked proposal row: DetailApproveProposalActivity for status 2
 * and DetailWaybillProposalActivity for status 3, each given the header "Detail Proposal" and the
 * proposal's pid_request; any other status opens nothing.
 */
package app.distro.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.distro.activity.DetailApproveProposalActivity;
import com.calnovik.general.jiep.distro.activity.DetailWaybillProposalActivity;

public class ProposalItemClickListener implements View.OnClickListener {
    public final ProposalAdapter2 adapter;
    public final int position;
    public final ProposalAdapter2.ProposalViewHolder viewHolder;

    public ProposalItemClickListener(ProposalAdapter2 adapter, int position, ProposalAdapter2.ProposalViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The status is checked at the position captured at bind time, while pid is read at
        // currentPosition, the holder's position when clicked.
        int currentPosition = viewHolder.getAdapterPosition();

        if (adapter.proposals.get(position).getStatus_request_id() == 2) {
            Intent intent = new Intent(adapter.context, DetailApproveProposalActivity.class);
            intent.putExtra("header", "Detail Proposal");
            intent.putExtra("pid", adapter.proposals.get(currentPosition).getPid_request());
            adapter.context.startActivity(intent);
        } else if (adapter.proposals.get(position).getStatus_request_id() == 3) {
            Intent intent = new Intent(adapter.context, DetailWaybillProposalActivity.class);
            intent.putExtra("header", "Detail Proposal");
            intent.putExtra("pid", adapter.proposals.get(currentPosition).getPid_request());
            adapter.context.startActivity(intent);
        }
    }
}
