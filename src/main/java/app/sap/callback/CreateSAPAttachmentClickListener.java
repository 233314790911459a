/*
 * Opens the camera for a new ticket's attachment from the creation screen once the permissions for
 * the running Android version pass the check, then closes the picker dialog. It follows the same
 * steps as the repair-screen camera listener but starts the capture through CreateSAP.openCamera.
 */
package app.sap.callback;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.sap.activity.CreateSAP;

import app.auth.account.PermissionRequester;

public class CreateSAPAttachmentClickListener implements View.OnClickListener {

    public final CreateSAP sap;
    public final String fileUri;
    public final Dialog dialog;

    public CreateSAPAttachmentClickListener(CreateSAP sap, String fileUri, Dialog dialog) {
        this.sap = sap;
        this.fileUri = fileUri;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Devices on API 32 or lower also need WRITE_EXTERNAL_STORAGE, while newer ones get a
        // request and prompt for the camera only.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            PermissionRequester modReportReq = new PermissionRequester(sap, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
            String[] permissionsModReport = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The camera opens and the dialog is dismissed only when checkPermissions returns
            // true; otherwise the dialog is left in place.
            if (modReportReq.checkPermissions(permissionsModReport)) {
                CreateSAP.openCamera(sap, fileUri);
                dialog.dismiss();
            }
        } else {
            PermissionRequester modReportReq = new PermissionRequester(sap, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
            String[] permissionsModReport = new String[]{Manifest.permission.CAMERA};
            if (modReportReq.checkPermissions(permissionsModReport)) {
                CreateSAP.openCamera(sap, fileUri);
                dialog.dismiss();
            }
        }
    }
}
