/*
 * Confirm handler for rejecting a task, where the rules follow the user's "pos_code" preference. A
 * TYPL user must have PL remarks and a TYSH user SH remarks; otherwise an info dialog is shown and
 * nothing changes. On success all three remarks are copied in and the status is set per role with
 * description "Rejected". The task is then marked pending upload, stamped with modifier and time,
 * saved and reported back to the activity.
 */
package app.callback;

import com.calnovik.tma.activity.TaskDetailActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

public class TaskRejectClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final TaskDetailActivity activity;

    public TaskRejectClickListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        if(activity.preferences.getString("pos_code").equals("TYPL") && ViewUtils.isEmptyText(activity.remarksTypl)){
            ApiContainer.showTitledDialog(activity, "Info", "Please fill PL reason");
        } else if(activity.preferences.getString("pos_code").equals("TYSH") && ViewUtils.isEmptyText(activity.remarksTysh)){
            ApiContainer.showTitledDialog(activity, "Info", "Please fill SH reason");
        } else {
            // Any pos_code other than TYPL or TYSH passes the checks above and keeps this 0 as the
            // saved status.
            int taskStatus = 0;

            if(activity.preferences.getString("pos_code").equals("TYPL")){
                taskStatus = 97;
            } else if(activity.preferences.getString("pos_code").equals("TYSH")){
                // Only a TYSH rejection also records who responded and when.
                taskStatus = 98;
                activity.task.setDate_response(app.auth.account.DateFormatter.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
                activity.task.setResponse_by(activity.preferences.getString("nrp"));
                activity.task.setResponse_by_desc(activity.preferences.getString("name"));
            }

            activity.task.setRemarkstysh(activity.remarksTysh.getText().toString());
            activity.task.setRemarkstygl(activity.remarksTygl.getText().toString());
            activity.task.setRemarkstypl(activity.remarksTypl.getText().toString());

            activity.task.setTaskstatus(taskStatus);
            activity.task.setTaskstatusdesc("Rejected");

            activity.task.setIssubmitted(2);
            activity.task.setIssubmitteddesc("Pending Upload");

            activity.task.setModifiedby(activity.preferences.getString("nrp"));
            activity.task.setModifiedbydesc(activity.preferences.getString("name"));
            activity.task.setModifieddate(app.auth.account.DateFormatter.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));

            activity.task.save();
            activity.onTaskUpdated();
        }
    }

}
