/*
 * Handles taps on the add-photo control of the backlog action screen. While fewer than two photos
 * are held, it asks for the permissions that the device's Android version needs and then opens the
 * camera; otherwise it reports that the photo limit has been reached. State lives in the shared
 * BacklogAction: its photoPaths list sets the limit and its openCamera does the capture.
 */
package app.maintenance.ui;

import android.os.Build;
import android.view.View;

import com.calnovik.omp.activity.BacklogAction;
import com.calnovik.onepama.R;

import app.auth.account.PermissionRequester;
import app.auth.account.SnackbarHelper;

public class BacklogAddPhotoClickListener implements View.OnClickListener {

    public final BacklogAction action;

    public BacklogAddPhotoClickListener(BacklogAction activity) {
        super();
        this.action = activity;
    }

    @Override
    public void onClick(View v) {
        // The cap is two: with 0 or 1 stored paths a photo may be added, and with 2 the else
        // branch runs instead.
        if (action.photoPaths.size() < 2) {
            // S_V2 is API level 32. Up to that level, writing to external storage is requested
            // along with the camera; from 33 onward only the camera is requested.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                PermissionRequester requester = new PermissionRequester(action, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false);
                // openCamera runs only when request returns true for the whole permission array.
                if (requester.request(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                    action.openCamera();
                }
            } else {
                PermissionRequester requester = new PermissionRequester(action, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file foto", false);
                if (requester.request(new String[]{"android.permission.CAMERA"})) {
                    action.openCamera();
                }
            }
        } else {
            // Constructing the helper with the message and "merah" is the whole of the over-limit
            // handling; no permission or camera step happens.
            SnackbarHelper snackbarHelper = new SnackbarHelper(action, "Melebihi Jumlah Photo!", "merah");
        }
    }
}
