/*
 * Takes the reason typed into the comment dialog and submits a rejection for the row at the stored
 * position through the ApprovalP2 screen. It reaches the adapter through its parent click
 * listener.
 */
package app.lpi.adapters;

import com.calnovik.onepama.jiep.lpi.activity.ApprovalP2;

import app.auth.account.InputCommentDialog;

public class RejectReasonListener implements InputCommentDialog.OnCommentSubmitListener {

    public final SubmitClickListener parent;
    public final int position;

    public RejectReasonListener(SubmitClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(String comment) {
        ((ApprovalP2) parent.adapter.context).SubmitApproval(parent.adapter.items.get(position).getNo_insiden(), "Reject", comment);
    }
}
