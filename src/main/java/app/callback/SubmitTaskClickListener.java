/*
 * Confirms submission of a task. A new task first takes its text and schedule from the form, and
 * mode 1 also stamps the creator. In every mode the remarks are copied, the status is set from
 * mode, and the task is marked pending upload. Then the modifier is stamped, the task is saved and
 * a sync starts.
 */
package app.callback;

import com.calnovik.tma.activity.TaskDetailActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

public class SubmitTaskClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final TaskDetailActivity activity;
    public final int mode;

    public SubmitTaskClickListener(TaskDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        if (activity.isNew) {
            // Both category and notification take the notification field's text.
            activity.task.category = activity.notification.getText().toString();
            activity.task.notification = activity.notification.getText().toString();
            activity.task.reason = activity.description.getText().toString();
            activity.task.action = activity.action.getText().toString();
            // New tasks start with urgency and isplant at 0.
            activity.task.urgency = 0;
            activity.task.isplant = 0;
            // Both labels hold "date hour:minute" text written by the time-set listeners.
            activity.task.schedule = activity.scheduleDesc.getText().toString();
            activity.task.schedule_finish = activity.scheduleFinishDesc.getText().toString();
        }

        // Only mode 1 fills the creator fields. For example, mode 2 still becomes status 1 "Need
        // Approval" below but keeps its existing creator values.
        if (mode == 1) {
            activity.task.createdby = activity.preferences.getString("");
            activity.task.createdbydesc = activity.preferences.getString("name");
            activity.task.createddate = app.auth.account.DateFormatter.getCurrentDateTime("yyyy-MM-dd HH:mm:ss");
        }
        activity.task.setRemarkstysh(activity.remarksTysh.getText().toString());
        activity.task.setRemarkstygl(activity.remarksTygl.getText().toString());
        activity.task.setRemarkstypl(activity.remarksTypl.getText().toString());
        // Mode 0 keeps the task as new data; any other mode sends it for approval
        activity.task.setTaskstatus(mode == 0 ? 0 : 1);
        activity.task.setTaskstatusdesc(mode == 0 ? "New Data" : "Need Approval");
        activity.task.setIssubmitted(2);
        activity.task.setIssubmitteddesc("Pending Uploading");
        activity.task.setModifiedby(activity.preferences.getString(""));
        activity.task.setModifiedbydesc(activity.preferences.getString("name"));
        activity.task.setModifieddate(app.auth.account.DateFormatter.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
        // The task is saved locally before syncTasks is called.
        activity.task.save();
                activity.syncTasks();
    }
}
