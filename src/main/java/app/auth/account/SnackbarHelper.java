package app.auth.account;

import android.content.Context;

/**
 * The long coloured snackbar under the name most callers use; {@link AlertHelper} builds and shows
 * it, and its SnackbarCallback and listener are reached through this name as well.
 */
public class SnackbarHelper extends AlertHelper {

    public SnackbarHelper(Context context, String message, String color) {
        super(context, message, color);
    }

    /** Shown for the caller's duration in milliseconds instead of the long one. */
    public SnackbarHelper(Context context, String message, String color, int duration) {
        super(context, message, color, duration);
    }
}
