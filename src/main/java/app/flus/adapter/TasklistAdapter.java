package app.flus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.flus.activity.TimelineFlusActivity;
import com.calnovik.general.jiep.flus.model.Tasklist;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The delivery deviations to follow up (ServiceFlus/GetTasklist): one row per driver task with the
 * driver, district, company and number of deviations; a tap opens the task's timeline (menu 1, the
 * delivery timeline, whose button opens DetailFlusUserActivity) with the task's status.
 */
public class TasklistAdapter extends RecyclerView.Adapter<TasklistAdapter.TasklistHolder> {

    public final Context context;
    public final List<Tasklist> tasks;

    public TasklistAdapter(Context context, List<Tasklist> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public TasklistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TasklistHolder(LayoutInflater.from(context).inflate(R.layout.item_tasklist_flus, parent, false));
    }

    @Override
    public void onBindViewHolder(TasklistHolder holder, int position) {
        Tasklist task = tasks.get(position);
        holder.driverText.setText(task.getDriver_name() + " (" + task.getNrp() + ")");
        holder.distrikText.setText("Distrik : " + task.getDstrct_code() + "   " + task.getCompany());
        holder.deviasiText.setText("Jumlah Deviasi : " + task.getTotal_deviasi());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, TimelineFlusActivity.class);
            intent.putExtra("task_id", task.getPid());
            intent.putExtra("status", task.getStatus());
            intent.putExtra("menu", 1);
            context.startActivity(intent);
        });
    }

    public static class TasklistHolder extends RecyclerView.ViewHolder {
        public final TextView driverText, distrikText, deviasiText;

        public TasklistHolder(View view) {
            super(view);
            driverText = view.findViewById(R.id.tvDriver);
            distrikText = view.findViewById(R.id.tvDistrik);
            deviasiText = view.findViewById(R.id.tvDeviasi);
        }
    }
}
