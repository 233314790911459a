/*
 * Click handler for the approve button. It submits the activity's current ticketId with the value
 * 0, while RejectClickListener sends 1 for the same ticket.
 */
package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrApprovalActivity;

public class ApproveClickListener implements View.OnClickListener {

    public final TsrApprovalActivity activity;

    public ApproveClickListener(TsrApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TsrApprovalActivity.submitApproval(activity, activity.ticketId, 0);
    }

}
