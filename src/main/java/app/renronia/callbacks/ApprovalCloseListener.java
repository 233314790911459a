/*
 * Click handler that dismisses the approval activity's reject dialog, unlike
 * ApprovalReasonDialogListener, which only hides it so it can be shown again.
 */
package app.renronia.callbacks;

import android.view.View;

import com.calnovik.plan_high_risk.activity.ApprovalFinalActivity;

public class ApprovalCloseListener implements View.OnClickListener {

    private final ApprovalFinalActivity activity;

    public ApprovalCloseListener(ApprovalFinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.rejectDialog.dismiss();
    }

}
