/*
 * Opens DetailReceivingProposeActivity for a clicked receiving row, passing the header "Detail
 * Proposal" with the proposal's pid_request and request_number.
 */
package app.distro.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.distro.activity.DetailReceivingProposeActivity;

public class ReceivingProposalClickListener implements View.OnClickListener {
    public final ReceivingProposalListAdapter parent;
    public final int position;

    public ReceivingProposalClickListener(ReceivingProposalListAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.context, DetailReceivingProposeActivity.class);
        intent.putExtra("header", "Detail Proposal");
        // Reads from filteredProposals, the list on screen, at the index captured when the row was
        // bound.
        intent.putExtra("pid", parent.filteredProposals.get(position).getPid_request());
        intent.putExtra("request_number", parent.filteredProposals.get(position).getRequest_number());
        parent.context.startActivity(intent);
    }
}
