/*
 * Opens the non-OPA follow-up input screen for one row of a FollowupFatigueAdapter and copies that
 * row's fields into the launch intent.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.ActivityInputFollowupNonOpa;

public class FollowupNonOpaClickListener implements View.OnClickListener {
    public final FollowupFatigueAdapter adapter;
    public final int position;

    public FollowupNonOpaClickListener(FollowupFatigueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The row is read from the adapter's list at click time by the stored index. Changes to
        // the list after binding therefore change which entry is sent; the extras mirror that
        // entry's fields.
        Intent followup_fatigue = new Intent(adapter.context, ActivityInputFollowupNonOpa.class);
        followup_fatigue.putExtra("", adapter.items.get(position).getNrp());
        followup_fatigue.putExtra("nama", adapter.items.get(position).getNama());
        followup_fatigue.putExtra("wo_number", adapter.items.get(position).getWo_number());
        followup_fatigue.putExtra("status", adapter.items.get(position).getStatus());
        followup_fatigue.putExtra("action", adapter.items.get(position).getAction());
        followup_fatigue.putExtra("desc", adapter.items.get(position).getDesc());
        adapter.context.startActivity(followup_fatigue);
    }
}
