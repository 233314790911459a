package app.shared.ui;

import android.view.View;

import com.calnovik.general.ApprovalDetailTask;

/**
 * The Yes of ApprovalDetailTask's confirmation: sends the task with the action chosen.
 */
public class ConfirmYesListener implements View.OnClickListener {
    public final ApprovalDetailTask activity;

    public ConfirmYesListener(ApprovalDetailTask activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitTask();
    }
}
