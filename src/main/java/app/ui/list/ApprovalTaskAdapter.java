package app.ui.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;

import com.calnovik.general.model.ClsDetailTask;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The approval tasks of one app (appId) in the older task list: each row shows the task's header, sub-header and
 * body; a tap on the row opens it (TaskClickListener), its Approve decides it (ApprovalTaskClickListener), its Reject
 * rejects it (RejectTaskClickListener) and its Revisi asks a revision (TaskRevisionListener). status is
 * the list's status filter, prefs the app's "opage" preferences (token, username), revisionNote the note a revision
 * is sent with.
 */
public class ApprovalTaskAdapter extends RecyclerView.Adapter<ApprovalTaskAdapter.TaskHolder> {
    public final Context context;
    public final String appId;
    public final int status;
    public final List<ClsDetailTask> tasks;
    public final SharedPreferences prefs;
    public String revisionNote = "";

    public ApprovalTaskAdapter(Context context, String appId, int status, List<ClsDetailTask> tasks) {
        this.context = context;
        this.appId = appId;
        this.status = status;
        this.tasks = tasks;
        this.prefs = context.getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    /** A row of the list, holding its adapter so that its listeners reach appId, status, context and prefs. */
    public static class TaskHolder extends RecyclerView.ViewHolder {
        public final ApprovalTaskAdapter adapter;
        public final TextView header;
        public final TextView subHeader;
        public final TextView body;
        public final Button approve;
        public final Button reject;
        public final Button revision;

        public TaskHolder(ApprovalTaskAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            header = view.findViewById(R.id.txt_task_header);
            subHeader = view.findViewById(R.id.txt_task_sub_header);
            body = view.findViewById(R.id.txt_task_body);
            approve = view.findViewById(R.id.btn_task_approve);
            reject = view.findViewById(R.id.btn_task_reject);
            revision = view.findViewById(R.id.btn_task_revision);
        }
    }

    @Override
    public TaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskHolder(this, LayoutInflater.from(context).inflate(R.layout.row_approval_task, parent, false));
    }

    @Override
    public void onBindViewHolder(TaskHolder holder, int position) {
        ClsDetailTask task = tasks.get(position);
        holder.header.setText(task.getText_header());
        holder.subHeader.setText(task.getText_sub_header());
        holder.body.setText(task.getText_body());
        holder.itemView.setOnClickListener(new TaskClickListener(holder, task));
        holder.approve.setOnClickListener(new ApprovalTaskClickListener(holder, task, position));
        holder.reject.setOnClickListener(new RejectTaskClickListener(holder, task, position));
        holder.revision.setOnClickListener(new TaskRevisionListener(holder, task, position));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Sends the user's action (its code and description) on the task at position to ActionApprove; a decided task
     * leaves the list, and the server's remarks are shown either way.
     */
    public static void submitAction(ApprovalTaskAdapter adapter, ClsDetailTask task, int position, int action, String actionDesc, String notifKey) {
        ClsDetailTask model = new ClsDetailTask();
        model.setText_header(task.getText_header());
        model.setApp_id(adapter.appId);
        model.setId(task.getId());
        model.setNotif_key(notifKey);
        model.setStatus_doc(task.getStatus_doc());
        model.setText_sub_header(task.getText_sub_header());
        model.setUser_action(action);
        model.setUser_action_desc(actionDesc);
        model.setUser_by(adapter.prefs.getString("username", ""));
        model.setUser_notes("-");
        ApiClient.getInstance().actionApprove(adapter.prefs.getString("token", ""), model).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                ReturnValue value = response.body();
                if (value == null) {
                    Toast.makeText(adapter.context, "Koneksi gagal, silakan coba lagi", Toast.LENGTH_SHORT).show();
                    return;
                }
                int index = adapter.tasks.indexOf(task);
                if (value.isStatus() && index >= 0) {
                    adapter.tasks.remove(index);
                    adapter.notifyItemRemoved(index);
                }
                Toast.makeText(adapter.context, value.getRemarks(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                Toast.makeText(adapter.context, "Koneksi gagal, silakan coba lagi", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
