package app.suggestion.approval;

import app.main.ui.widget.dialog.ConfirmDialog;

/**
 * Retries after a transport failure by posting the same approval object again.
 */
public class RetryResubmitListener implements ConfirmDialog.DialogClickListener {

    public final SubmitCallback submitCallback;

    public RetryResubmitListener(SubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onClick(ConfirmDialog confirmDialog) {
        submitCallback.fragment.submitApproval(submitCallback.approval);
    }
}
