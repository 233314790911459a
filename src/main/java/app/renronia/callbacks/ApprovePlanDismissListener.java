package app.renronia.callbacks;

import android.view.View;

import com.calnovik.plan_high_risk.activity.ApprovePlanActivity;

/**
 * Closes the approval dialog when clicked.
 */
public class ApprovePlanDismissListener implements View.OnClickListener {
    private final ApprovePlanActivity activity;

    public ApprovePlanDismissListener(ApprovePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.approvalDialog.dismiss();
    }
}
