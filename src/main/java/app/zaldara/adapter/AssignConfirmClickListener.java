package app.zaldara.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_t_assign_breakdown_task;

import app.util.ApiContainer;
import app.zaldara.repair.AssignTechnicianCallback;
import app.zaldara.repair.AssignTechnicianCallback2;
import app.zaldara.repair.AssignTechnicianFragment;
import app.zaldara.repair.BreakdownFragment;

/**
 * OK of the assign confirmation (AssignClickListener): the job task goes to the chosen technician, assigned by the
 * signed-in GL (username and pid_user). listType is the tab the job came from: 0, the Preventive tab, is answered by
 * AssignTechnicianCallback2, the Breakdown tab by AssignTechnicianCallback.
 */
public class AssignConfirmClickListener implements View.OnClickListener {
    public final int listType;
    public final String pidJobTask;
    public final String glNrp;
    public final String glPidUser;
    public final String technicianNrp;

    public AssignConfirmClickListener(int listType, String pidJobTask, String glNrp, String glPidUser, String technicianNrp) {
        this.listType = listType;
        this.pidJobTask = pidJobTask;
        this.glNrp = glNrp;
        this.glPidUser = glPidUser;
        this.technicianNrp = technicianNrp;
    }

    @Override
    public void onClick(View v) {
        tbl_t_assign_breakdown_task task = new tbl_t_assign_breakdown_task();
        task.pid_job_task = pidJobTask;
        task.technician_nrpp = technicianNrp;
        task.gl_nrpp = glNrp;
        task.gl_pid_user = glPidUser;
        task.assign_date = ApiContainer.currentTimestamp();

        Activity activity = listType == 0 ? AssignTechnicianFragment.instance.getActivity() : BreakdownFragment.instance.getActivity();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        String token = new SecurePreferences(activity).getString("token");
        if (listType == 0) {
            ApiContainer.getZaldaraApi().postAssignBreakdown(token, task).enqueue(new AssignTechnicianCallback2(AssignTechnicianFragment.instance, dialog));
        } else {
            ApiContainer.getZaldaraApi().postAssignBreakdown(token, task).enqueue(new AssignTechnicianCallback(BreakdownFragment.instance, dialog));
        }
    }
}
