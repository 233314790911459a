/*
 * Opens the high-risk planning detail screen for one row of a HighriskAdapter. The index is fixed
 * when the row is bound. On click, the item at that index in the adapter's current displayedItems
 * supplies the pid_plan and pid_mytask extras, with header set to Detail.
 */
package app.highrisk.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.monitor_daily_plan_high_risk.activity.PlanningActivityHighriskDetailActivity;

public class PlanningClickListener implements View.OnClickListener {
    public final HighriskAdapter adapter;
    public final int position;

    public PlanningClickListener(HighriskAdapter highriskAdapter, int position) {
        this.adapter = highriskAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PlanningActivityHighriskDetailActivity.class);
        intent.putExtra("header","Detail");
        intent.putExtra("pid_plan", adapter.displayedItems.get(position).getPid());
        intent.putExtra("pid_mytask", adapter.displayedItems.get(position).getPid_mytask());
        adapter.context.startActivity(intent);
    }
}
