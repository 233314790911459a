/*
 * Click handler that passes the approval activity it was built with to the static
 * ApprovalFinalActivity.reloadAlasan, so the work runs in the activity's code.
 */
package app.renronia.callbacks;

import android.view.View;

import com.calnovik.plan_high_risk.activity.ApprovalFinalActivity;

public class ApprovalFinalActionListener implements View.OnClickListener {

    private final ApprovalFinalActivity activity;

    public ApprovalFinalActionListener(ApprovalFinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ApprovalFinalActivity.reloadAlasan(activity);
    }

}
