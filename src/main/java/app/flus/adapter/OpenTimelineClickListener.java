/*
 * Handles a click on a task-list row by opening TimelineFlusActivity for that task, passing its
 * task_id, the adapter's status and a fixed menu value of 2.
 */
package app.flus.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.flus.activity.TimelineFlusActivity;

public class OpenTimelineClickListener implements View.OnClickListener {
    public final TaskListIndirectAdapter adapter;
    public final TaskListIndirectAdapter.TaskListIndirectHolder holder;

    public OpenTimelineClickListener(TaskListIndirectAdapter adapter, TaskListIndirectAdapter.TaskListIndirectHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TimelineFlusActivity.class);

        // The position is read at click time rather than bind time, so it follows the row if items
        // moved after binding.
        intent.putExtra("task_id", adapter.tasks.get(holder.getAdapterPosition()).getTask_id());
        intent.putExtra("status", adapter.status);
        intent.putExtra("menu", 2);

        adapter.context.startActivity(intent);
    }
}
