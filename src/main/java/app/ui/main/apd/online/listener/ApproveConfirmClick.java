package app.ui.main.apd.online.listener;

import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.ApproveSafetyLeader;

/**
 * The "Yes" of ApproveSafetyLeader's confirm-to-approve dialog: sends the safety leader's decision with the
 * action code the screen set (ApproveSafetyLeader.userAction) and the description given here.
 */
public class ApproveConfirmClick implements View.OnClickListener {

    public final ApproveSafetyLeader activity;
    public final String actionDesc;

    public ApproveConfirmClick(ApproveSafetyLeader activity, String actionDesc) {
        this.activity = activity;
        this.actionDesc = actionDesc;
    }

    @Override
    public void onClick(View v) {
        activity.submitApproval(activity.userAction, actionDesc);
    }
}
