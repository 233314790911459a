/*
 * On click, calls finish() on the FormApprovalWo activity it holds, which closes that screen; it
 * keeps no other state.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormApprovalWo;

public class ApprovalWoCloseListener implements View.OnClickListener {
    private final FormApprovalWo activity;

    public ApprovalWoCloseListener(FormApprovalWo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
