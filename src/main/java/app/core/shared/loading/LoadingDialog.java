package app.core.shared.loading;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The one progress dialog a screen shows while a request runs; callers dismiss it through {@link #dialog}. */
public class LoadingDialog {
    public static SweetAlertDialog dialog;

    public static void show(Context context, String title, String message) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The window of a closed screen is already gone.
            }
        }
        dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(message);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> { if (dialog == d) dialog = null; });
        dialog.show();
    }
}
