package app.mobile.tsr.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.activity.TsrApprovalActivity;
import com.calnovik.tsrmobile.models.ClsTaskList;

import java.util.List;

/**
 * The TSR task list: one card per ticket waiting for the user's validation (ticket number, unit,
 * machine, creation date, creator). A tap opens the ticket's validation (TsrApprovalActivity, whose
 * answer closes it and brings the list back to reload) with the extras the report list sends
 * (id_ticket, created_by, distrik). It shows the list it is given, as is.
 */
public class TsrTaskAdapter extends RecyclerView.Adapter<TsrTaskAdapter.TaskViewHolder> {
    public final Context context;
    public final List<ClsTaskList> tasks;

    public TsrTaskAdapter(Context context, List<ClsTaskList> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        public TextView ticketNo, codeNumber, machine, createdAt, creator;
        public CardView cardMaster;

        public TaskViewHolder(View v) {
            super(v);
            ticketNo = v.findViewById(R.id.tNoTicket);
            codeNumber = v.findViewById(R.id.tCodeNumber);
            machine = v.findViewById(R.id.tMachine);
            createdAt = v.findViewById(R.id.tTglCorrection);
            creator = v.findViewById(R.id.tCreator);
            cardMaster = v.findViewById(R.id.cv_master);
        }
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(ViewUtils.inflateLayout(parent, R.layout.item_tsr_task, parent, false));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        final ClsTaskList task = tasks.get(position);
        holder.ticketNo.setText(task.getIdTicket());
        holder.codeNumber.setText(task.getCodeNumber());
        holder.machine.setText(task.getMachineMaker() + " " + task.getMachineModel());
        holder.createdAt.setText(task.getCreatedAt());
        holder.creator.setText(task.getCreatedBy());
        holder.cardMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TsrApprovalActivity.class);
                intent.putExtra("header", "Approval Ticket");
                intent.putExtra("id_ticket", task.getIdTicket());
                intent.putExtra("created_by", task.getCreatedBy());
                intent.putExtra("distrik", task.getDistrict());
                context.startActivity(intent);
            }
        });
    }
}
