/*
 * Runs when the handover confirmation is pressed. For users whose stored position code is "TYSH"
 * or "TYGL", it copies the three remark fields into the task. It then marks the task as a handover
 * pending upload, stamps the modifier and current time, and saves it. Those two codes differ only
 * in the assignee and hold flag. With any other code the task is left unchanged and unsaved, but a
 * sync still starts.
 */
package app.callback;

import com.calnovik.tma.activity.TaskDetailActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

public class SubmitHandoverClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final TaskDetailActivity activity;

    public SubmitHandoverClickListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {

                if (activity.preferences.getString("pos_code").equals("TYSH")) {
                    activity.task.setRemarkstysh(activity.remarksTysh.getText().toString());
                    activity.task.setRemarkstygl(activity.remarksTygl.getText().toString());
                    activity.task.setRemarkstypl(activity.remarksTypl.getText().toString());
                    // Only the TYSH branch takes assignee and its description from the form.
                    activity.task.setAssignee(activity.assignee.getText().toString());
                    activity.task.setAssigneedesc(activity.assigneeDesc.getText().toString());
                    // TYSH clears the hold flag, while TYGL below sets it to 1.
                    activity.task.setIshold(0);
                    activity.task.setTaskstatusdesc("Handover");
                    // This is the status pair 2 and "Pending Uploading" that
                    // SubmitTaskClickListener also writes on submit.
                    activity.task.setIssubmitted(2);
                    activity.task.setIssubmitteddesc("Pending Uploading");
                    activity.task.setModifiedby(activity.preferences.getString(""));
                    activity.task.setModifiedbydesc(activity.preferences.getString("name"));
                    // The timestamp uses the same "yyyy-MM-dd HH:mm:ss" format as the created and
                    // modified dates written in SubmitTaskClickListener.
                    activity.task.setModifieddate(app.auth.account.DateFormatter.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
                    activity.task.save();
                } else if (activity.preferences.getString("pos_code").equals("TYGL")) {
                    activity.task.setRemarkstysh(activity.remarksTysh.getText().toString());
                    activity.task.setRemarkstygl(activity.remarksTygl.getText().toString());
                    activity.task.setRemarkstypl(activity.remarksTypl.getText().toString());
                    // TYGL leaves the assignee fields untouched and marks the task as on hold.
                    activity.task.setIshold(1);
                    activity.task.setTaskstatusdesc("Handover");
                    activity.task.setIssubmitted(2);
                    activity.task.setIssubmitteddesc("Pending Uploading");
                    activity.task.setModifiedby(activity.preferences.getString(""));
                    activity.task.setModifiedbydesc(activity.preferences.getString("name"));
                    activity.task.setModifieddate(app.auth.account.DateFormatter.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
                    activity.task.save();
                }
                // Sits outside both branches, so it runs after the save for TYSH and TYGL and even
                // when neither matched.
                activity.syncTasks();
    }
}
