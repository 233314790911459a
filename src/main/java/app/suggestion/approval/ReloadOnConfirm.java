package app.suggestion.approval;

import app.core.widget.slider.dialog.ConfirmDialog;

/**
 * After a successful submit, reloads the list from page 1.
 */
public class ReloadOnConfirm implements ConfirmDialog.DialogClickListener {
    public final ApprovalSubmitCallback callback;

    public ReloadOnConfirm(ApprovalSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        callback.fragment.loadData();
    }
}
