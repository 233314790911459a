package app.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.table.tma.tbl_tma_task;
import com.calnovik.onepama.tma.R;

import java.util.List;

/**
 * The TMA task rows of TaskActivity's pages (TaskTodayFragment, TaskYesterdayFragment): task id and status, title,
 * notification, work order and schedule, the upload state of a local change; a row opens the task's detail
 * (TaskClickListener).
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {

    public final Context context;
    public final List<tbl_tma_task> tasks;

    public TaskAdapter(Context context, List<tbl_tma_task> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tma_task, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder row, int position) {
        tbl_tma_task task = tasks.get(position);
        row.taskId.setText(task.taskid);
        row.status.setText(task.taskstatusdesc);
        row.title.setText(task.title);
        row.notification.setText("Notification : " + task.notification + "  WO : " + task.wo_ellipse);
        row.schedule.setText("Schedule : " + (task.schedule == null ? "-" : task.schedule)
                + (task.schedule_finish == null ? "" : " - " + task.schedule_finish));
        row.submitted.setVisibility(task.issubmitted == 2 ? View.VISIBLE : View.GONE);
        row.submitted.setText(task.issubmitteddesc);
        row.container.setOnClickListener(new TaskClickListener(this, task));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView taskId, status, title, notification, schedule, submitted;

        public ViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.row_task_container);
            taskId = v.findViewById(R.id.row_task_id);
            status = v.findViewById(R.id.row_task_status);
            title = v.findViewById(R.id.row_task_title);
            notification = v.findViewById(R.id.row_task_notification);
            schedule = v.findViewById(R.id.row_task_schedule);
            submitted = v.findViewById(R.id.row_task_submitted);
        }
    }
}
