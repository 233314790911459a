/*
 * Opens an ApprovalReasonDialog titled "Revisi" for a task when tapped, passing the adapter's
 * context, the task id and notification key, the row position and the adapter's current
 * revisionNote.
 */
package app.ui.list;

import android.view.View;

import app.ApprovalReasonDialog;
import com.calnovik.general.model.ClsDetailTask;

public class TaskRevisionListener implements View.OnClickListener {
    public final ApprovalTaskAdapter.TaskHolder holder;
    public final ClsDetailTask task;
    public final int position;

    public TaskRevisionListener(ApprovalTaskAdapter.TaskHolder holder, ClsDetailTask task, int position) {
        this.holder = holder;
        this.task = task;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // revisionNote is reached through the holder's adapter and must not be null, since equals
        // is called on it.
        if (holder.adapter.revisionNote.equals("") || holder.adapter.revisionNote.equals("")) {
            ApprovalReasonDialog dialog = new ApprovalReasonDialog(holder.adapter.context, task.getId(), position, "Revisi", holder.adapter.revisionNote, task.getNotif_key());
            dialog.show();
        }
    }
}
