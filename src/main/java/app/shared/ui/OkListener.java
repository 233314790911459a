package app.shared.ui;

import android.view.View;

import com.calnovik.general.ApprovalDetailTask;

/**
 * The Ok of ApprovalDetailTask's success dialog: the task is done, so the screen closes.
 */
public class OkListener implements View.OnClickListener {
    public final ApprovalDetailTask activity;

    public OkListener(ApprovalDetailTask activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
