package app.util.message;

import android.content.Context;
import android.widget.Toast;

/**
 * A short message to the user (a form's missing field ...), shown as a toast.
 */
public class MessageHelper {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
