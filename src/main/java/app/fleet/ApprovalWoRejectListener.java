/*
 * On click, writes its stored row position and value into the FormApprovalWo activity's position
 * and extra fields, then calls submitApproval(false), so both fields are set before that call
 * runs.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormApprovalWo;

public class ApprovalWoRejectListener implements View.OnClickListener {
    private final FormApprovalWo activity;
    private final int position;
    private final String value;

    public ApprovalWoRejectListener(FormApprovalWo activity, int position, String value) {
        this.activity = activity;
        this.position = position;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        activity.position = position;
        activity.extra = value;
        activity.submitApproval(false);
    }
}
