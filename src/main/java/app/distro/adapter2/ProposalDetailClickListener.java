/*
 * Click handler for a proposal row that opens the proposal progress detail screen for the tapped
 * request.
 */
package app.distro.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.jiep.distro.activity.DetailProgressProposalActivity;

public class ProposalDetailClickListener implements View.OnClickListener {
    public final ProposalListAdapter adapter;
    public final int position;

    public ProposalDetailClickListener(ProposalListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, DetailProgressProposalActivity.class);
        i.putExtra("header", "Detail Proposal");
        // The request id comes from the adapter's filtered list, so the position counts rows in
        // the list currently shown, not in the full list.
        i.putExtra("pid_request", adapter.filtered.get(position).getPid_request());
        adapter.context.startActivity(i);
    }
}
