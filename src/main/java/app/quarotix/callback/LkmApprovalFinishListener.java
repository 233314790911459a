/*
 * Positive-button handler for the LKM approval success dialog; a click finishes the approval
 * activity, closing the screen after a successful save.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMApproval;

public class LkmApprovalFinishListener implements View.OnClickListener {
    public final QuarotixLKMApproval activity;

    public LkmApprovalFinishListener(QuarotixLKMApproval activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
