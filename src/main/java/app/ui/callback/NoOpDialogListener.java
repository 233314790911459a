package app.ui.callback;

import app.main.auth.slider.dialog.ConfirmDialog;

/**
 * Stateless listener used where a dialog must close with no follow-up action; one shared instance
 * serves every caller.
 */
public final class NoOpDialogListener implements ConfirmDialog.DialogClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    private NoOpDialogListener() {
    }

    @Override
    public final void onClick(ConfirmDialog dialog) {
    }
}
