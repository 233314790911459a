/*
 * Reject button handler for ApprovalBOD: passes 0 to submitApproval, while ApproveClickListener
 * passes 1 to the same call.
 */
package app.approval;

import android.view.View;

import com.calnovik.general.jiep.kpi_online.activity.ApprovalBOD;

public class RejectClickListener implements View.OnClickListener {

    public final ApprovalBOD activity;

    public RejectClickListener(ApprovalBOD activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ApprovalBOD.submitApproval(activity, 0);
    }
}
