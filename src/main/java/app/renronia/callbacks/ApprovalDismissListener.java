/*
 * Dismiss listener for the approval screen; the constructor keeps no reference to the activity,
 * and onDismiss takes no action.
 */
package app.renronia.callbacks;

import android.content.DialogInterface;

import com.calnovik.plan_high_risk.activity.ApprovalFinalActivity;

public class ApprovalDismissListener implements DialogInterface.OnDismissListener {

    public ApprovalDismissListener(ApprovalFinalActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
