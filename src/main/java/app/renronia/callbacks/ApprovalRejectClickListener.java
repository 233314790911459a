/*
 * Submit handler for a reject. A reason of at least 5 characters goes to
 * ApprovalFinalActivity.submitReject, while a shorter one such as "abcd" only shows an error and
 * sends nothing.
 */
package app.renronia.callbacks;

import android.view.View;

import com.calnovik.plan_high_risk.activity.ApprovalFinalActivity;

import app.util.ApiContainer;

public class ApprovalRejectClickListener implements View.OnClickListener {

    private final ApprovalFinalActivity activity;

    public ApprovalRejectClickListener(ApprovalFinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.alasanEditText.getText().length() < 5) {
            ApiContainer.showErrorDialog(activity, "Mohon isi alasan reject yang lengkap dan jelas.");
        } else {
            ApprovalFinalActivity.submitReject(activity, activity.alasanEditText.getText().toString());
        }
    }

}
