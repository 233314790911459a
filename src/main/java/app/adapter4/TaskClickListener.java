/*
 * Opens the task detail screen for the tapped task. It passes the task's wonumber under "key" and
 * the extra "new" as false.
 */
package app.adapter4;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.table.tma.tbl_tma_task;
import com.calnovik.tma.activity.TaskDetailActivity;

public class TaskClickListener implements View.OnClickListener {

    public final TaskAdapter adapter;
    public final tbl_tma_task task;

    public TaskClickListener(final TaskAdapter adapter, final tbl_tma_task task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TaskDetailActivity.class);
        intent.putExtra("new", false);
        // wonumber is the only value from the task that is passed, so the detail screen gets no
        // other field of the task through this Intent.
        intent.putExtra("key", task.wonumber);
        adapter.context.startActivity(intent);
    }
}
