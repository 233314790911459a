/*
 * Starts the summary start-stop detail screen for the tapped row, passing header Detail and the
 * row's pid_hr. The row is found by the stored index in the adapter's displayedItems at click
 * time, and the adapter's context starts the activity.
 */
package app.highrisk.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.monitor_daily_plan_high_risk.activity.SummaryStartStopDetailActivity;

public class SummaryClickListener implements View.OnClickListener {
    public final SummaryStartStopAdapter adapter;
    public final int position;

    public SummaryClickListener(SummaryStartStopAdapter summaryStartStopAdapter, int position) {
        adapter = summaryStartStopAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, SummaryStartStopDetailActivity.class);
        intent.putExtra("header","Detail");
        intent.putExtra("pid_hr", adapter.displayedItems.get(position).getPid_hr());
        adapter.context.startActivity(intent);
    }
}
