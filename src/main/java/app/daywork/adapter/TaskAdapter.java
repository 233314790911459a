package app.daywork.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_dw_vw_tasklist;

import java.util.List;

import app.text.ViewUtils;

/**
 * The rows of DayworkTaskList, written from their listeners: a timesheet of the phone's daywork task view with its
 * number (dwIdView, which the approval and the rejection read), date, work, type, location, PIC, creator and status;
 * Approve (ApproveClickListener), Reject that opens or closes the reason (RejectToggleClickListener on rejectButton,
 * reasonText the reason's block), the reason's note (noteInput) sent with Send (RejectClickListener), and Detail
 * that opens DayworkItemDetail (TaskDetailClickListener).
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> {

    public Context context;
    public List<tbl_dw_vw_tasklist> items;

    public TaskAdapter(Context context, List<tbl_dw_vw_tasklist> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_dw_task_approval, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        tbl_dw_vw_tasklist task = items.get(position);
        holder.dwIdView.setText(task.getId_dw());
        holder.dateText.setText(task.getCreated_date());
        holder.descText.setText(task.getDesk_pekerjaan());
        holder.workTypeText.setText(task.getJenis_pekerjaan());
        holder.locationText.setText(task.getDistrict() == null ? task.getLokasi() : task.getLokasi() + " - " + task.getDistrict());
        holder.picText.setText(task.getPIC());
        holder.creatorText.setText(task.getCreated_name());
        holder.statusText.setText(task.getStatus());
        holder.noteInput.setText("");
        holder.rejectButton.setText("Reject");
        holder.reasonText.setVisibility(View.GONE);

        holder.approveButton.setOnClickListener(new ApproveClickListener(this, holder));
        holder.rejectButton.setOnClickListener(new RejectToggleClickListener(this, holder));
        holder.sendRejectButton.setOnClickListener(new RejectClickListener(this, holder));
        holder.detailButton.setOnClickListener(new TaskDetailClickListener(this, task));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public TextView dwIdView, dateText, descText, workTypeText, locationText, picText, creatorText, statusText;
        public EditText noteInput;
        public Button approveButton, rejectButton, sendRejectButton, detailButton;
        public LinearLayout reasonText;

        public TaskViewHolder(View itemView) {
            super(itemView);
            dwIdView = itemView.findViewById(R.id.tv_dw_id);
            dateText = itemView.findViewById(R.id.tv_dw_date);
            descText = itemView.findViewById(R.id.tv_dw_desc);
            workTypeText = itemView.findViewById(R.id.tv_dw_work_type);
            locationText = itemView.findViewById(R.id.tv_dw_location);
            picText = itemView.findViewById(R.id.tv_dw_pic);
            creatorText = itemView.findViewById(R.id.tv_dw_creator);
            statusText = itemView.findViewById(R.id.tv_dw_status);
            noteInput = itemView.findViewById(R.id.edt_dw_note);
            approveButton = itemView.findViewById(R.id.btn_dw_approve);
            rejectButton = itemView.findViewById(R.id.btn_dw_reject);
            sendRejectButton = itemView.findViewById(R.id.btn_dw_send_reject);
            detailButton = itemView.findViewById(R.id.btn_dw_detail);
            reasonText = itemView.findViewById(R.id.lnr_dw_reason);
        }
    }
}
