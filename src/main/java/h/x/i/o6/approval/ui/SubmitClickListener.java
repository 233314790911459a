/*
 * When the confirm dialog is pressed, opens a comment dialog with a "Submit" button. On send, it
 * stores the comment as the activity's remarks and calls submitApproval(-1).
 */
package h.x.i.o6.approval.ui;

import com.calnovik.general.jiep.pdt.ApprovalRO;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.InputCommentDialog;

public class SubmitClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final ApprovalRO approval;

    public SubmitClickListener(ApprovalRO activity) {
        approval = activity;
    }

    @Override
    public void onClick(SweetAlertDialog source) {
        InputCommentDialog dialog = new InputCommentDialog(approval);
        dialog.buttonText = "Submit";
        dialog.onSendListener = new InputCommentDialog.OnCommentSubmitListener() {
            @Override
            public void onClick(String comment) {
                // The comment is stored on the activity before submitApproval is called.
                approval.remarks = comment;
                approval.submitApproval(-1);
            }
        };
        dialog.show();
    }
}
