package app.auth.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

/**
 * Picks a file of a given type from the phone (the system's document picker), the result going to
 * the activity's onActivityResult under the caller's request code. Up to Android 12 the storage
 * permission is asked first, with the caller's explanation (appName) in the request dialog.
 */
public class FilePicker {
    public final String appName;

    public FilePicker(String appName) {
        this.appName = appName;
    }

    /** Any kind of file. */
    public void pick(Activity activity, int requestCode) {
        pickFile(activity, requestCode, "*/*");
    }

    public void pickFile(Activity activity, int requestCode, String mimeType) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2
                && !new PermissionRequester(activity, com.calnovik.onepama.R.drawable.ic_storage_permission, appName, false)
                        .request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
