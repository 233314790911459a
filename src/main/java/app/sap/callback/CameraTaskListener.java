/*
 * Click handler that opens the camera for a task attachment once the needed permissions are
 * granted, then dismisses the chooser dialog. On Android 12L (API 32) and below it checks camera
 * and external storage write access; on newer versions it checks only camera access.
 */
package app.sap.callback;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.sap.activity.DetailTaskWO;

import app.auth.account.PermissionRequester;

public class CameraTaskListener implements View.OnClickListener{

    public final DetailTaskWO task;
    public final String attachmentType;
    public final Dialog dialog;

    public CameraTaskListener(DetailTaskWO task, String attachmentType, Dialog dialog) {
        this.task = task;
        this.attachmentType = attachmentType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        //Request Permission
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            // If checkPermissions returns false, nothing more happens on this click: no capture
            // starts and the dialog stays open. The capture runs only on a click where the check
            // returns true.
            if (new PermissionRequester(task, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false)
                    .checkPermissions(new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE })){

                DetailTaskWO.dispatchImageCapture(this.task, attachmentType);
                dialog.dismiss();
            }
        } else {
            if (new PermissionRequester(task, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false)
                    .checkPermissions(new String[] { Manifest.permission.CAMERA })) {

                DetailTaskWO.dispatchImageCapture(this.task, attachmentType);
                dialog.dismiss();
            }
        }
    }


}
