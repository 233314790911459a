package app.suggestion.approval;

import app.main.ui.widget.dialog.ConfirmDialog;

/**
 * After a successful submit, reloads the list from page 1.
 */
public class ReloadListener implements ConfirmDialog.DialogClickListener {

    public final SubmitCallback submitCallback;

    public ReloadListener(SubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onClick(ConfirmDialog confirmDialog) {
        submitCallback.fragment.loadData();
    }
}
