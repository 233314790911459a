/*
 * Opens ReportRoutingSlipActivity for the clicked routing slip, passing the slip's batch id under
 * "batch" and the value 1 under "flex".
 */
package app.lsp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.ReportRoutingSlipActivity;
import com.calnovik.ocel_lsp.activity.RoutingSlipActivity;

public class ReportFlex1ClickListener implements View.OnClickListener {
    public final RoutingSlipAdapter adapter;
    public final RoutingSlipAdapter.RoutingSlipViewHolder holder;

    public ReportFlex1ClickListener(RoutingSlipAdapter adapter, RoutingSlipAdapter.RoutingSlipViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the adapter's context to be a RoutingSlipActivity; another context
        // throws ClassCastException.
        Activity activity = (RoutingSlipActivity) adapter.context;
        // The row is resolved from the holder's position at click time.
        String batchId = adapter.routingSlips.get(holder.getAdapterPosition()).getBatch_id();
        Intent intent = new Intent(activity, ReportRoutingSlipActivity.class);
        intent.putExtra("batch", batchId);
        intent.putExtra("flex", 1);
        activity.startActivity(intent);
    }
}
