/*
 * Approve button handler for ApprovalBOD: passes 1 to submitApproval, while RejectClickListener
 * passes 0 to the same call.
 */
package app.approval;

import android.view.View;

import com.calnovik.general.jiep.kpi_online.activity.ApprovalBOD;

public class ApproveClickListener implements View.OnClickListener {

    public final ApprovalBOD activity;

    public ApproveClickListener(ApprovalBOD activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ApprovalBOD.submitApproval(activity, 1);
    }
}
