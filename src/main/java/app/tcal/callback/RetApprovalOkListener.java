package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetApprovalStatus;

/**
 * Ok listener of the approval's success dialog; it closes the approval screen.
 */
public class RetApprovalOkListener implements View.OnClickListener {
    public final RetApprovalStatus activity;

    public RetApprovalOkListener(RetApprovalStatus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
