/*
 * Forwards a tap on an approval row to the adapter's listener, passing the approval object that
 * was captured when this click listener was built.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsImpageApprv;

public class ApprovalClickListener implements View.OnClickListener {
    public final ImageApprovalAdapter.ApprovalListener callback;
    public final ClsImpageApprv approval;

    public ApprovalClickListener(ImageApprovalAdapter adapter, ImageApprovalAdapter.ApprovalListener callback, ClsImpageApprv approval) {
        this.callback = callback;
        this.approval = approval;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(approval);
    }
}
