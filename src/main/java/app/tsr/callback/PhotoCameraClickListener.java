/*
 * Checks permissions and, if they are granted, starts a capture for the given field through
 * TsrCreateActivity.capture, then closes the choice dialog. Up to API 32 the request also covers
 * external storage writes and uses its own icon and message; from API 33 only the camera is
 * requested.
 */
package app.tsr.callback;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;

import app.auth.account.PermissionRequester;

public class PhotoCameraClickListener implements View.OnClickListener
{
    private final Dialog dialog;
    private final TsrCreateActivity activity;
    private final String targetField;

    public PhotoCameraClickListener(TsrCreateActivity activity, String targetField, Dialog dialog)
    {
        this.activity = activity;
        this.targetField = targetField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        boolean cameraPermissionGranted;
        // Up to API 32 the storage permission is requested along with the camera
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
        {
            cameraPermissionGranted = new PermissionRequester(
                    activity, R.drawable.ic_photo_camera_and_storage_permission,
                    "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", true
            ).request(new String[] {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            });
        } else
        {
            cameraPermissionGranted = new PermissionRequester(
                    activity, R.drawable.ic_photo_camera_permission,
                    "mengakses kamera untuk mengunggah file foto", true
            ).request(new String[] {
                    Manifest.permission.CAMERA
            });
        }
        // On a false result, no capture starts and the dialog stays open. Each click builds a new
        // PermissionRequester, so clicking again repeats the check.
        if (cameraPermissionGranted)
        {
            TsrCreateActivity.capture(activity, targetField);
            dialog.dismiss();
        }
    }
}
