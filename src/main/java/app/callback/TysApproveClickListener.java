/*
 * Confirm handler that moves a task into progress from the task detail screen. With empty SH
 * remarks it shows a message and changes nothing. Otherwise it copies the three remark fields, the
 * assignee and its description from the screen, sets status 2 with description "On Progress" and
 * marks the task pending upload. It stamps modifier and responder from the "nrp" and "name"
 * preferences with the current time, then saves and notifies the activity.
 */
package app.callback;

import com.calnovik.tma.activity.TaskDetailActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

public class TysApproveClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final TaskDetailActivity activity;

    public TysApproveClickListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        if(ViewUtils.textEquals(activity.remarksTysh, "")){
            ApiContainer.showMessage(activity, "Please fill TYSH reason");
        } else {
            activity.task.setRemarkstysh(activity.remarksTysh.getText().toString());
            activity.task.setRemarkstygl(activity.remarksTygl.getText().toString());
            activity.task.setRemarkstypl(activity.remarksTypl.getText().toString());
            // The assignee values are taken as typed on screen with no check here, so blank fields
            // are saved as empty strings.
            activity.task.setAssignee(activity.assignee.getText().toString());
            activity.task.setAssigneedesc(activity.assigneeDesc.getText().toString());

            activity.task.setTaskstatus(2);
            activity.task.setTaskstatusdesc("On Progress");

            activity.task.setIssubmitted(2);
            activity.task.setIssubmitteddesc("Pending Uploading");

            activity.task.setModifiedby(activity.preferences.getString("nrp"));
            activity.task.setModifiedbydesc(activity.preferences.getString("name"));
            activity.task.setModifieddate(app.auth.account.DateFormatter.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));

            activity.task.setDate_response(app.auth.account.DateFormatter.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
            activity.task.setResponse_by(activity.preferences.getString("nrp"));
            activity.task.setResponse_by_desc(activity.preferences.getString("name"));

            activity.task.save();
            activity.onTaskUpdated();
        }
    }

}
