/*
 * Handles the photo button on the ActAction screen. It caps the photos at two and opens the camera
 * only once the permissions needed for the device's Android version are granted.
 */
package app.maintenance.ui;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.calnovik.omp.activity.ActAction;
import com.calnovik.onepama.R;

import app.auth.account.PermissionRequester;
import app.auth.account.SnackbarHelper;

public class PhotoClickListener implements View.OnClickListener {
    public final ActAction action;

    public PhotoClickListener(ActAction action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Two paths are the limit: with 0 or 1 stored the camera may open, and with 2 or more the
        // snackbar is shown instead.
        if (action.photoPaths.size() < 2) {
            // Up to API level 32 (S_V2) external storage write permission is checked along with
            // the camera; on newer levels only the camera permission is checked.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                PermissionRequester requester = new PermissionRequester(action, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false);
                boolean hasPermission = requester.checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                // If checkPermissions returns false, nothing more happens in this listener.
                if (hasPermission) {
                    action.openCamera();
                }
            } else {
                PermissionRequester requester = new PermissionRequester(action, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file foto", false);
                boolean hasPermission = requester.checkPermissions(new String[]{Manifest.permission.CAMERA});
                if (hasPermission) {
                    action.openCamera();
                }
            }
        } else {
            new SnackbarHelper(action, "Melebihi Jumlah Photo!", "merah");
        }
    }
}
