/*
 * Confirm handler for closing a task from the task detail screen, and it requires GL remarks: with
 * that field empty it only shows a message and leaves the task untouched. Otherwise it copies all
 * three remark fields into the activity's task and sets status 99 with description "Closed". It
 * marks the task pending upload and stamps modifier and closer from the "nrp" and "name"
 * preferences with the current time. It then saves the task and calls back into the activity.
 */
package app.callback;

import com.calnovik.tma.activity.TaskDetailActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

public class GlCloseClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final TaskDetailActivity activity;

    public GlCloseClickListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        if(ViewUtils.textEquals(activity.remarksTygl, "")){
            ApiContainer.showMessage(activity, "Please fill GL reason");
        } else {
            activity.task.setRemarkstysh(activity.remarksTysh.getText().toString());
            activity.task.setRemarkstygl(activity.remarksTygl.getText().toString());
            activity.task.setRemarkstypl(activity.remarksTypl.getText().toString());

            activity.task.setTaskstatus(99);
            activity.task.setTaskstatusdesc("Closed");

            activity.task.setIssubmitted(2);
            activity.task.setIssubmitteddesc("Pending Uploading");

            activity.task.setModifiedby(activity.preferences.getString("nrp"));
            activity.task.setModifiedbydesc(activity.preferences.getString("name"));
            activity.task.setModifieddate(app.auth.account.DateFormatter.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));

            activity.task.setDate_close(app.auth.account.DateFormatter.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
            activity.task.setClose_by(activity.preferences.getString("nrp"));
            activity.task.setClose_by_desc(activity.preferences.getString("name"));

            // Saving comes before onTaskUpdated, so the activity is told only after the changes
            // are stored.
            activity.task.save();
            activity.onTaskUpdated();
        }
    }

}
