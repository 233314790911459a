/*
 * On click, asks PermissionRequester for camera permission, plus external storage write permission
 * up to API 32. Only when the request reports success does it open the camera for the given
 * attachment type and close the dialog that holds the button.
 */
package app.daywork.siteinstruction;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.general.baya.daywork.activity.DayworkCreate;
import com.calnovik.onepama.R;

import app.auth.account.PermissionRequester;

public class CameraPermissionListener implements View.OnClickListener {

    private final DayworkCreate activity;
    private final String attachmentType;
    private final Dialog dialog;

    public CameraPermissionListener(DayworkCreate activity, String attachmentType, Dialog dialog) {
        this.activity = activity;
        this.attachmentType = attachmentType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // S_V2 is API 32. From API 33 only CAMERA is requested, and a different icon and message
        // are shown.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            PermissionRequester requester = new PermissionRequester(
                    activity,
                    R.drawable.ic_photo_camera_and_storage_permission,
                    "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                    false
            );
            // If request returns false, the camera is not opened and the dialog stays up, so the
            // button can be tapped again.
            if (requester.request(new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            })) {
                DayworkCreate.openCamera(activity, attachmentType);
                dialog.dismiss();
            }
        } else {
            PermissionRequester requester = new PermissionRequester(
                    activity,
                    R.drawable.ic_photo_camera_permission,
                    "mengakses kamera untuk mengambil file Lampiran",
                    false
            );
            if (requester.request(new String[]{Manifest.permission.CAMERA})) {
                // The dialog is closed only after the camera has been started.
                DayworkCreate.openCamera(activity, attachmentType);
                dialog.dismiss();
            }
        }
    }
}
