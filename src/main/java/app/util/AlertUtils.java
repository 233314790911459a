package app.util;

import android.content.Context;

/**
 * Titled result dialogs: an error dialog that stays until its button is pressed, and a success
 * dialog. Both are the sweet-alert dialogs of ApiContainer.
 */
public class AlertUtils {

    public static void showError(Context context, String title, String message) {
        ApiContainer.showTitledDialog(context, title, message);
    }

    public static void showSuccess(Context context, String title, String message) {
        ApiContainer.showTitledMessage(context, title, message);
    }
}
