/*
 * Validates an approval comment and confirms before submitting it. A comment shorter than five
 * characters after trimming only shows a snackbar. Otherwise a yes/no dialog is shown whose text
 * is the "you want" string followed by title. Its confirm button calls submitApproval with the
 * title, level and comment this listener holds.
 */
package app.callbacks;

import com.calnovik.onepama.DetailApprovalSprotonActivity;
import com.calnovik.onepama.R;

import app.auth.account.InputCommentDialog;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

public class ApprovalCommentListener implements InputCommentDialog.OnCommentSubmitListener {
    private final DetailApprovalSprotonActivity activity;
    private final int approvalLevel;
    private final String title;

    public ApprovalCommentListener(DetailApprovalSprotonActivity activity, String title, int approvalLevel){
        this.activity = activity;
        this.title = title;
        this.approvalLevel = approvalLevel;
    }

    @Override
    public void onClick(String comment) {
        // The length is counted after trim, so "  ok  " counts 2 and is rejected while "fine!"
        // counts 5 and passes.
        if (ApiContainer.nullToBlank(comment).trim().length() < 5){
            new SnackbarHelper(activity, activity.getResources().getString(R.string.comment_approval), "merah");
        }else{
            ApiContainer.showYesNoDialog(activity, activity.getResources().getString(R.string.confirmation), activity.getResources().getString(R.string.you_want) + title, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog confirmDialog) {
                    DetailApprovalSprotonActivity.submitApproval(activity, title, approvalLevel, comment);
                }
            });
        }
    }
}
