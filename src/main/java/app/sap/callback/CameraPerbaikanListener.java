/*
 * Handles a click that opens the camera for an attachment on the repair detail screen, after
 * checking the permissions that the running Android version needs. The capture starts with the
 * stored file URI, and the chooser dialog is closed only when the permission check passes.
 */
package app.sap.callback;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.sap.activity.SAPDetailPerbaikan;

import app.auth.account.PermissionRequester;

public class CameraPerbaikanListener implements View.OnClickListener {

    public final SAPDetailPerbaikan perbaikan;
    public final String fileUri;
    public final Dialog dialog;

    public CameraPerbaikanListener(SAPDetailPerbaikan perbaikan, String fileUri, Dialog dialog) {
        this.perbaikan = perbaikan;
        this.fileUri = fileUri;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Up to API 32 (S_V2), write access to external storage is requested along with the
        // camera. From API 33 only the camera is requested, with a matching icon and message.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            PermissionRequester modReportReq = new PermissionRequester(perbaikan, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
            String[] permissionsModReport = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // When checkPermissions returns false, no capture starts and the dialog stays open, so
            // the user can tap again.
            if (modReportReq.checkPermissions(permissionsModReport)) {
                SAPDetailPerbaikan.startImageCapture(perbaikan, fileUri);
                dialog.dismiss();
            }
        } else {
            PermissionRequester modReportReq = new PermissionRequester(perbaikan, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
            String[] permissionsModReport = new String[]{Manifest.permission.CAMERA};
            if (modReportReq.checkPermissions(permissionsModReport)) {
                SAPDetailPerbaikan.startImageCapture(perbaikan, fileUri);
                dialog.dismiss();
            }
        }
    }
}
