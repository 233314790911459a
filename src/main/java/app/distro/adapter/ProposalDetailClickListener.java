/*
 * Opens the detail screen for one proposal row. It sends the pid_request of the item at the
 * bind-time position, with a fixed "Detail Proposal" header, to DetailProgressProposalActivity.
 */
package app.distro.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.distro.activity.DetailProgressProposalActivity;

public class ProposalDetailClickListener implements View.OnClickListener {

    private final ProposalAdapter adapter;
    private final int position;

    public ProposalDetailClickListener(ProposalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String header = "Detail Proposal";
        // Reads filteredProposals, the list the row was bound from, not allProposals.
        String pid_request = adapter.filteredProposals.get(position).getPid_request();

        Intent intent = new Intent(adapter.context, DetailProgressProposalActivity.class);
        intent.putExtra("header", header);
        intent.putExtra("pid_request", pid_request);

        adapter.context.startActivity(intent);
    }
}
