/*
 * Handles the camera option in the photo-source dialog. It asks, through PermissionRequester, for
 * the permissions this Android version needs, and only when that call returns true does it open
 * the camera for P2HInputDetail and close the dialog.
 */
package app.p2h.inspection.listener;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.general.jiep.p2h.activity.P2HInputDetail;
import com.calnovik.onepama.R;

import app.auth.account.PermissionRequester;

public class CameraPermissionClickListener implements View.OnClickListener{
    public final P2HInputDetail detail;
    public final Dialog dialog;

    public CameraPermissionClickListener(P2HInputDetail detail, Dialog dialog) {
        this.detail = detail;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Up to Android 12L (API 32), writing to external storage is requested together with the
        // camera; newer versions ask for the camera alone.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            // A false result does nothing on this tap and leaves the dialog open.
            if (new PermissionRequester(detail,
                    R.drawable.ic_photo_camera_and_storage_permission,
                    "mengakses kamera dan media penyimpanan " +
                            "eksternal untuk mengunggah file foto",
                    true).requestPermissions(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                P2HInputDetail.openCamera(detail);
                dialog.dismiss();
            }
        } else {
            if (new PermissionRequester(detail, R.drawable.ic_photo_camera_permission,
                            "mengakses kamera untuk mengunggah file foto", true)
                    .requestPermissions(new String[]{Manifest.permission.CAMERA})) {
                P2HInputDetail.openCamera(detail);
                dialog.dismiss();
            }
        }
    }
}
