/*
 * Handles taps on the FUI screen's camera control. While fewer than two photos are held, it asks
 * for the permissions the running Android version needs and opens the camera; otherwise it shows a
 * red snackbar.
 */
package app.maintenance.ui;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.calnovik.omp.activity.FUIAction;
import com.calnovik.onepama.R;

import app.auth.account.PermissionRequester;
import app.auth.account.SnackbarHelper;

public class CameraClickListener implements View.OnClickListener {
    private final FUIAction fuiAction;

    public CameraClickListener(FUIAction fuiAction) {
        this.fuiAction = fuiAction;
    }

    @Override
    public void onClick(View v) {
        // With two or more entries in photoPaths, a tap only warns, so this gate lets at most two
        // photos through.
        if (fuiAction.photoPaths.size() < 2) {
            // S_V2 is API 32, so this branch covers API 33 and up, where only CAMERA is requested;
            // older versions also ask for WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                PermissionRequester permissionRequester = new PermissionRequester(
                        fuiAction,
                        R.drawable.ic_photo_camera_permission,
                        "mengakses kamera untuk mengunggah file foto",
                        false
                );
                if (permissionRequester.request(new String[]{Manifest.permission.CAMERA})) {
                    // The camera opens only when request returns true; otherwise the tap ends
                    // here.
                    fuiAction.openCamera();
                }
            } else {
                PermissionRequester permissionRequester = new PermissionRequester(
                        fuiAction,
                        R.drawable.ic_photo_camera_and_storage_permission,
                        "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto",
                        false
                );
                if (permissionRequester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    fuiAction.openCamera();
                }
            }
        } else {
            new SnackbarHelper(fuiAction, "Melebihi Jumlah Photo!", "merah");
        }
    }
}
