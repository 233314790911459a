/*
 * Handles a tap on a task row's reject control. For the listed app ids, including ap13 and ap17,
 * it opens an ApprovalReasonDialog in Reject mode; any other app id submits action code 3 through
 * ApprovalTaskAdapter.submitAction at the holder's current adapter position.
 */
package app.ui.list;

import android.view.View;

import app.ApprovalReasonDialog;

import com.calnovik.general.model.ClsDetailTask;

public class RejectTaskClickListener implements View.OnClickListener
{
    public final ClsDetailTask task;
    public final int position;
    public final ApprovalTaskAdapter.TaskHolder holder;

    public RejectTaskClickListener(ApprovalTaskAdapter.TaskHolder holder, ClsDetailTask task, int position)
    {
        this.holder = holder;
        this.task = task;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // ap17 always takes the dialog here, whereas approval branches on extra_field3.
        if (
            holder.adapter.appId.equals("ap06") ||
            holder.adapter.appId.equals("ap09") ||
            holder.adapter.appId.equals("ap07") ||
            holder.adapter.appId.equals("ap17") ||
            holder.adapter.appId.equals("ca05") ||
            holder.adapter.appId.equals("ca06") ||
            holder.adapter.appId.equals("ca07") ||
            holder.adapter.appId.equals("ap13") ||
            holder.adapter.appId.equals("ca15") ||
            holder.adapter.appId.equals("ca016")
        )
            new ApprovalReasonDialog(holder.adapter.context, task.getId(), position, "Reject", holder.adapter.appId, task.getNotif_key()).show();
        else
            ApprovalTaskAdapter.submitAction(holder.adapter, task, holder.getAdapterPosition(), 3, "Reject", task.getNotif_key());
    }
}
