/*
 * Click handler for a receiving proposal row that opens the receiving detail screen with the
 * request id and request number of the tapped item.
 */
package app.distro.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.jiep.distro.activity.DetailReceivingProposeActivity;

public class ReceivingClickListener implements View.OnClickListener {
    public final ProposalAdapter adapter;
    public final int position;

    public ReceivingClickListener(ProposalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, DetailReceivingProposeActivity.class);
        i.putExtra("header", "Detail Proposal");
        // Both values come from the adapter's filteredItems at the bind-time position, so the
        // position counts rows in the shown list.
        i.putExtra("pid", adapter.filteredItems.get(position).getPid_request());
        i.putExtra("request_number", adapter.filteredItems.get(position).getRequest_number());
        adapter.context.startActivity(i);
    }
}
