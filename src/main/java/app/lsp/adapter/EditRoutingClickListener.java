package app.lsp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.EditRoutingActivity;
import com.google.gson.Gson;

/**
 * Opens the routing edit for the tapped batch, the batch row handed over as JSON under "data"
 * (EditRoutingActivity reads it back with Gson).
 */
public class EditRoutingClickListener implements View.OnClickListener {
    public final RoutingSlipAdapter adapter;
    public final RoutingSlipAdapter.RoutingSlipViewHolder holder;

    public EditRoutingClickListener(RoutingSlipAdapter adapter, RoutingSlipAdapter.RoutingSlipViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) adapter.context;
        Intent intent = new Intent(activity, EditRoutingActivity.class);
        intent.putExtra("data", new Gson().toJson(adapter.routingSlips.get(holder.getAdapterPosition())));
        activity.startActivity(intent);
    }
}
