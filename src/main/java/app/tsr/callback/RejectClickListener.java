/*
 * Click handler for the reject button. It submits the activity's current ticketId with the value
 * 1, while ApproveClickListener sends 0.
 */
package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrApprovalActivity;

public class RejectClickListener implements View.OnClickListener {

    public final TsrApprovalActivity activity;

    public RejectClickListener(TsrApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TsrApprovalActivity.submitApproval(activity, activity.ticketId, 1);
    }

}
