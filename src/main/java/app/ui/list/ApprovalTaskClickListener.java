/*
 * Handles a tap on a task row's approve control by picking one of four routes from the adapter's
 * appId and the task's fields. The app ids listed first open an ApprovalReasonDialog in Approve
 * mode. For ap17, an extra_field3 of "0" submits action code 2 directly, and any other value opens
 * ApprovalDetailTask. Every other app id submits action code 1 through
 * ApprovalTaskAdapter.submitAction. The adapter, its context and its appId are all reached through
 * the holder, so holder.adapter must be set before a click arrives.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ApprovalReasonDialog;

import com.calnovik.general.ApprovalDetailTask;
import com.calnovik.general.model.ClsDetailTask;
import com.calnovik.onepama.general.R;

public class ApprovalTaskClickListener implements View.OnClickListener
{
    public final ClsDetailTask task;
    /**
     * Position captured when the listener was made; only the dialog branch uses it, while the
     * submit branches read holder.getAdapterPosition() at click time.
     */
    public final int position;
    public final ApprovalTaskAdapter.TaskHolder holder;

    public ApprovalTaskClickListener(ApprovalTaskAdapter.TaskHolder holder, ClsDetailTask task, int position)
    {
        this.holder = holder;
        this.task = task;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // Exact string comparisons: appId "ca05" takes the dialog, while "ap17" falls through to
        // the next two branches; a null appId would throw here.
        if (
            holder.adapter.appId.equals("ap06") ||
            holder.adapter.appId.equals("ap09") ||
            holder.adapter.appId.equals("ap07") ||
            holder.adapter.appId.equals("ca05") ||
            holder.adapter.appId.equals("ca06") ||
            holder.adapter.appId.equals("ca07") ||
            holder.adapter.appId.equals("ca15") ||
            holder.adapter.appId.equals("ca016")
        )
            new ApprovalReasonDialog(holder.adapter.context, task.getId(), position, "Approve", holder.adapter.appId, task.getNotif_key()).show();
        else if (holder.adapter.appId.equals("ap17") && task.getExtra_field3().equals("0"))
            ApprovalTaskAdapter.submitAction(holder.adapter, task, holder.getAdapterPosition(), 2, "Approve", task.getNotif_key());
        else if (holder.adapter.appId.equals("ap17"))
        {
            // Reached for ap17 when extra_field3 is not "0"; the detail screen gets the task's
            // identifiers plus action 2, the same code the direct-submit branch sends.
            Intent i = new Intent(holder.adapter.context, ApprovalDetailTask.class);
            i.putExtra("header", task.getText_header());
            i.putExtra("appid", holder.adapter.appId);
            i.putExtra("id_task", task.getId());
            i.putExtra("notif_key", task.getNotif_key());
            i.putExtra("status_doc", task.getStatus_doc());
            i.putExtra("id_doc", task.getText_sub_header());
            i.putExtra("action", 2);
            // The cast below needs the adapter's context to be an Activity; the transition is set
            // right after startActivity so it applies to this launch.
            holder.adapter.context.startActivity(i);
            ((Activity) holder.adapter.context).overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
        }
        else
            ApprovalTaskAdapter.submitAction(holder.adapter, task, holder.getAdapterPosition(), 1, "Approve", task.getNotif_key());
    }
}
