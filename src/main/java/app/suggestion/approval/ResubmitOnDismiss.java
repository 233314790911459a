/*
 * Click handler of the retry dialog shown when the submit call itself fails; like
 * ResubmitOnConfirm, it resends the same approval object.
 */
package app.suggestion.approval;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class ResubmitOnDismiss implements SweetAlertDialog.OnSweetClickListener {
    public final ApprovalSubmitCallback callback;

    public ResubmitOnDismiss(ApprovalSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        SuggestionApprovalFragment.submitApproval(callback.fragment, callback.approval);
    }

}
