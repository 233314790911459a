/*
 * Shared SweetAlertDialog click listener that does nothing. The private constructor makes INSTANCE
 * its only object.
 */
package app.ui.callback;

import cn.pedant.SweetAlert.SweetAlertDialog;
public final class NoOpDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    private NoOpDialogListener() {
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
    }
}
