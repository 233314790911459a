package app.suggestion.approval;

import app.core.widget.slider.dialog.ConfirmDialog;

/**
 * Resends the same approval request after a network failure; it behaves exactly like
 * ResubmitOnConfirm.
 */
public class ResubmitOnDismiss implements ConfirmDialog.DialogClickListener {
    public final ApprovalSubmitCallback callback;

    public ResubmitOnDismiss(ApprovalSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        SuggestionApprovalFragment.submitApproval(callback.fragment, callback.approval);
    }

}
