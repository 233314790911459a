package app.auth.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for runtime permissions. When some are missing, a dialog with the caller's icon and
 * explanation comes first, and only its positive button makes the system request; the screen
 * gets the answer in onRequestPermissionsResult and checks it with {@link #handleResult}.
 * The request methods return true only when everything is already granted, so the caller acts
 * at once or waits for the user's next tap.
 */
public class PermissionRequester {
    public static final int REQUEST_CODE = 1001;

    public final Context context;
    public final int iconRes;
    public final String message;
    public final boolean cancelable;

    public PermissionRequester(Context context) {
        this(context, 0, null, true);
    }

    public PermissionRequester(Context context, int iconRes, String message, boolean cancelable) {
        this.context = context;
        this.iconRes = iconRes;
        this.message = message;
        this.cancelable = cancelable;
    }

    public boolean request(final String[] permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            return true;
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        final Activity activity = (Activity) context;
        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(appName)
                .setMessage(message == null ? null : appName + " " + message)
                .setCancelable(cancelable)
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                    }
                })
                .setNegativeButton("Tidak", null);
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        builder.show();
        return false;
    }

    public boolean requestPermissions(String[] permissions) {
        return request(permissions);
    }

    public boolean checkPermissions(String[] permissions) {
        return request(permissions);
    }

    public boolean ensurePermissions(String[] permissions) {
        return request(permissions);
    }

    /**
     * True when every permission of the answer was granted.
     */
    public boolean handleResult(String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean handlePermissionsResult(String[] permissions, int[] grantResults) {
        return handleResult(permissions, grantResults);
    }

    public boolean onRequestResult(String[] permissions, int[] grantResults) {
        return handleResult(permissions, grantResults);
    }

    public boolean onResult(String[] permissions, int[] grantResults) {
        return handleResult(permissions, grantResults);
    }

    public boolean isAllGranted(String[] permissions, int[] grantResults) {
        return handleResult(permissions, grantResults);
    }
}
