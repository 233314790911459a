/*
 * Opens the DayworkItemDetail screen for one task and passes the task's daywork id both as the
 * "header" extra and as a second extra. The task is captured when the listener is created, so a
 * click opens whichever task was bound at that time.
 */
package app.daywork.adapter;

import android.content.Intent;
import android.view.View;

import app.text.ViewUtils;
import com.calnovik.general.baya.daywork.activity.DayworkItemDetail;
import com.calnovik.onepama.table.general.tbl_dw_vw_tasklist;

public class TaskDetailClickListener implements View.OnClickListener {
    public final TaskAdapter holder;
    public final tbl_dw_vw_tasklist task;
    public TaskDetailClickListener(TaskAdapter holder, tbl_dw_vw_tasklist task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, DayworkItemDetail.class);
        intent.putExtra("header", ViewUtils.newBuilder("").append(task.getId_dw()).toString());
        intent.putExtra("", task.getId_dw());
        holder.context.startActivity(intent);
    }
}
