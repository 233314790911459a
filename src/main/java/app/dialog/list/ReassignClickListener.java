/*
 * Opens ReassignActivity for the tapped row's record, passing a fixed "Reassign" header and the
 * record's pid under the "pid_hr" key.
 */
package app.dialog.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.plan_high_risk.activity.ReassignActivity;

public class ReassignClickListener implements View.OnClickListener {

    public final HighRiskAdapter adapter;
    public final int position;

    public ReassignClickListener(HighRiskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The record is looked up in adapter.items when the button is clicked, using the position
        // captured at bind time.
        Intent i = new Intent(adapter.context, ReassignActivity.class);
        i.putExtra("header", "Reassign");
        i.putExtra("pid_hr", adapter.items.get(position).getPid());
        adapter.context.startActivity(i);
    }

}
