package app.suggestion.approval;

import app.main.ui.widget.dialog.ConfirmDialog;

/**
 * Retries an unsuccessful HTTP response by posting the same approval object again.
 */
public class ResubmitListener implements ConfirmDialog.DialogClickListener {

    public final SubmitCallback submitCallback;

    public ResubmitListener(SubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onClick(ConfirmDialog confirmDialog) {
        submitCallback.fragment.submitApproval(submitCallback.approval);
    }
}
