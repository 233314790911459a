package app.suggestion.approval;

import app.core.widget.slider.dialog.ConfirmDialog;

/**
 * Resends the same approval request after an HTTP error or empty response.
 */
public class ResubmitOnConfirm implements ConfirmDialog.DialogClickListener {
    public final ApprovalSubmitCallback callback;

    public ResubmitOnConfirm(ApprovalSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        SuggestionApprovalFragment.submitApproval(callback.fragment, callback.approval);
    }

}
