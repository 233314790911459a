/*
 * Click handler that passes the approval activity to its static showLoadingDialog, where the
 * actual work happens.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2HApproval;

public class P2HApprovalClickListener implements View.OnClickListener {
    public final TimesP2HApproval approval;

    public P2HApprovalClickListener(TimesP2HApproval approvalActivity) {
        approval = approvalActivity;
    }

    @Override
    public void onClick(View view) {
        TimesP2HApproval.showLoadingDialog(approval);
    }
}
