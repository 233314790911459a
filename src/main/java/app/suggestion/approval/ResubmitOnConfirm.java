/*
 * Confirm handler of the retry dialog shown for an unsuccessful HTTP status or an empty body;
 * resends the same approval object through the fragment.
 */
package app.suggestion.approval;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class ResubmitOnConfirm implements SweetAlertDialog.OnSweetClickListener {
    public final ApprovalSubmitCallback callback;

    public ResubmitOnConfirm(ApprovalSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        SuggestionApprovalFragment.submitApproval(callback.fragment, callback.approval);
    }

}
