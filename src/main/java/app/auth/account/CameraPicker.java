package app.auth.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Starts the camera app for a photo written to a new .jpg in the app's external Pictures folder
 * and returns that file's path, which the screen reads when the result arrives under the request
 * code. A name given by the caller starts the file name; otherwise it is "JPEG_".
 */
public class CameraPicker {

    /** Set by callers that take the photo at any size; the camera intent asks for none. */
    public boolean ignoreCheckDimens;

    public String openCamera(Activity activity, int requestCode, String name) {
        try {
            String prefix = (name == null || name.isEmpty() ? "JPEG" : name) + "_"
                    + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + "_";
            File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File photoFile = File.createTempFile(prefix, ".jpg", folder);
            Uri photoUri = FileProvider.getUriForFile(activity, "com.calnovik.onepama.fileprovider", photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, requestCode);
            return photoFile.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public String openCamera(Activity activity, int requestCode) {
        return openCamera(activity, requestCode, null);
    }

    public String takePicture(Activity activity, int requestCode, String name) {
        return openCamera(activity, requestCode, name);
    }

    public String takePicture(Activity activity, int requestCode) {
        return openCamera(activity, requestCode, null);
    }

    public String takePhoto(Activity activity, int requestCode) {
        return openCamera(activity, requestCode, null);
    }
}
